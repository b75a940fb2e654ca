/*
 * Pairs a device id with an optional purchase price, read from snake_case JSON keys.
 */
package pro.elde.app.features.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceCost(
    @SerialName("device_id") val deviceId: String,
    @SerialName("purchase_price") val purchasePrice: Double? = null,
)
