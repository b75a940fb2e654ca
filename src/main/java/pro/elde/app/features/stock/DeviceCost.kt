package pro.elde.app.features.stock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Purchase price of a device; null when it is absent.
 */
@Serializable
data class DeviceCost(@SerialName("purchase_price") val purchasePrice: Double? = null)
