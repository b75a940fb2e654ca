package pro.elde.app.features.stock

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single recorded change of one device field, with the old and new value.
 */
@Serializable
data class DeviceChange(
    val id: Long,
    val field: String,
    @SerialName("old_value") val oldValue: String? = null,
    @SerialName("new_value") val newValue: String? = null,
    @SerialName("changed_at") val changedAt: Instant,
    val reason: String? = null,
    val note: String? = null,
    @SerialName("changed_by_name") val changedByName: String? = null,
)
