/*
 * Decoded JSON record of a blocked shop; a missing city field becomes null.
 */
package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockedShop(
    @SerialName("shop_id") val shopId: String,
    val name: String,
    val city: String? = null,
)
