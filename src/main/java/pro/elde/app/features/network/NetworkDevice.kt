/*
 * Describes one device record exchanged as JSON, mapping snake_case keys onto Kotlin properties
 * through kotlinx.serialization.
 */
package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.shop.DeviceCondition
import app.shop.InvoiceType
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer

/**
 * Only deviceId, brand, model, condition and addedAt must be present when decoding; every other
 * key may be absent and falls back to null or an empty list. addedAt and confirmedAt are read and
 * written as ISO-8601 text, while warrantyUntil stays a plain String with no date parsing.
 */
@Serializable
data class NetworkDevice(
    @SerialName("device_id") val deviceId: String,
    val brand: String,
    val model: String,
    @SerialName("storage_gb") val storageGb: Int? = null,
    val color: String? = null,
    val condition: DeviceCondition,
    @SerialName("battery_health") val batteryHealth: Int? = null,
    val accessories: String? = null,
    @SerialName("warranty_type") val warrantyType: String? = null,
    @SerialName("warranty_until") val warrantyUntil: String? = null,
    @SerialName("invoice_type") val invoiceType: InvoiceType? = null,
    val description: String? = null,
    @SerialName("photo_paths") val photoPaths: List<String> = emptyList(),
    @SerialName("added_at") @Serializable(InstantSerializer::class) val addedAt: Timestamp,
    val labels: List<String> = emptyList(),
    @SerialName("confirmed_at") @Serializable(InstantSerializer::class) val confirmedAt: Timestamp? = null,
    @SerialName("network_price") val networkPrice: Double? = null,
)
