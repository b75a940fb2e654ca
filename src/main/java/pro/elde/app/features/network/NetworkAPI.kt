package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Namespace for the network API's payloads (like NetworkSaleAPI). */
class NetworkAPI {
    /** Answer of network_confirm_stock: how many devices were confirmed and how many left the network. */
    @Serializable
    data class ConfirmResult(
        @SerialName("confirmed_count") val confirmedCount: Int = 0,
        @SerialName("removed_count") val removedCount: Int = 0,
    )
}
