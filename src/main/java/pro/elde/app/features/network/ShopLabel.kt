package pro.elde.app.features.network

import kotlinx.serialization.Serializable

/** Custom label attached to a shop. */
@Serializable
data class ShopLabel(
    val id: String,
    val name: String,
    val color: String? = null,
)
