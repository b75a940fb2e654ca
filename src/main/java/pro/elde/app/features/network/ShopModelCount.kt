package pro.elde.app.features.network

import kotlinx.serialization.Serializable

/** Number of a shop's items for one brand and model. */
@Serializable
data class ShopModelCount(
    val brand: String,
    val model: String,
    val count: Int,
)
