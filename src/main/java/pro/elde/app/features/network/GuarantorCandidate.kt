package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only `shop_id` and `name` must be present; omitted optional keys decode as null.
 */
@Serializable
data class GuarantorCandidate(
    @SerialName("shop_id") val shopId: String,
    val name: String,
    val district: String? = null,
    @SerialName("photo_path") val photoPath: String? = null,
    val relation: String? = null,
) {
    // The invite's names (GuarantorInviteSender): the shop's id, and "incoming" when that shop asked first.
    val id: String get() = shopId
    val direction: String? get() = relation
}
