package pro.elde.app.features.stock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One repriced device with its price before and after.
 */
@Serializable
data class RepriceRow(
    @SerialName("device_id") val deviceId: String,
    val model: String,
    @SerialName("old_price") val oldPrice: Double,
    @SerialName("new_price") val newPrice: Double,
)
