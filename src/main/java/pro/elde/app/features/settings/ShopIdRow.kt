package pro.elde.app.features.settings

import kotlinx.serialization.Serializable

/** The answer of `create_shop` and `create_branch`: the new shop's id. */
@Serializable
data class ShopIdRow(val id: String)
