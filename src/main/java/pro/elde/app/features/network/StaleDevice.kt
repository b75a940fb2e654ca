package pro.elde.app.features.network

import app.shop.DeviceCondition
import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A shared device whose stock was not confirmed lately (RPC network_stale_stock), as the confirm list reads it. */
@Serializable
data class StaleDevice(
    val id: String,
    val name: String,
    @SerialName("image_url") val imageUrl: String? = null,
    val level: Int? = null,
    val address: String? = null,
    val connection: DeviceCondition,
    @SerialName("is_hidden") val isHidden: Boolean = false,
    @SerialName("last_confirmed_at") val lastConfirmedAt: Timestamp,
) {
    val avatarText: String get() = name
}
