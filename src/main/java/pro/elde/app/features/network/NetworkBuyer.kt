package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A network shop that can be picked as the buyer of a sale (RPC network_sale_candidates). */
@Serializable
data class NetworkBuyer(
    @SerialName("shop_id") val id: String,
    val name: String,
    // The buyer row's photo, line under the name and verified mark (app.shop.ui.BuyerListContent, kind 3).
    val avatar: String? = null,
    val description: String? = null,
    val verified: Boolean? = null,
)
