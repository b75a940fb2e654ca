package pro.elde.app.features.settings

import app.shop.MemberRole
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A member of a shop's team (the `shop_team` RPC's rows). */
@Serializable
data class TeamMember(
    @SerialName("user_id") val userId: String,
    val name: String = "",
    val role: MemberRole = MemberRole.STAFF,
) {
    // The callers' other names.
    val id: String get() = userId
    val displayName: String get() = name
    fun name(): String = name
}
