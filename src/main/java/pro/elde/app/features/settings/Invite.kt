package pro.elde.app.features.settings

import app.shop.MemberRole
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An open invitation to a shop's team (`shop_invites`: not accepted, not revoked, not expired). */
@Serializable
data class Invite(
    val id: String,
    val role: MemberRole = MemberRole.STAFF,
    @SerialName("display_name") val displayName: String? = null,
    val code: String,
    @SerialName("expires_at") val expiresAt: String? = null,
)
