/*
 * Holds one stock-exit record decoded with kotlinx.serialization, mapping snake_case keys to
 * Kotlin properties.
 */
package pro.elde.app.features.reports

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * changeId, deviceId and exitedAt have no defaults, so they must be present in the input. Any
 * other key may be missing and then takes its default. exitedAt is parsed from an ISO-8601 string.
 */
@Serializable
data class StockExitRow(
    @SerialName("change_id") val changeId: Long,
    @SerialName("device_id") val deviceId: String,
    val brand: String = "",
    val model: String = "",
    @SerialName("storage_gb") val storageGb: Int? = null,
    val color: String? = null,
    val imei: String? = null,
    val reason: String? = null,
    val note: String? = null,
    @SerialName("exited_at") @Serializable(with = InstantIso8601Serializer::class) val exitedAt: Instant,
    @SerialName("exited_by_name") val exitedByName: String? = null,
    val restored: Boolean = false,
    @SerialName("list_price") val listPrice: Double? = null,
    @SerialName("purchase_price") val purchasePrice: Double? = null,
)
