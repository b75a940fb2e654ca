package pro.elde.app.features.settings

import app.shop.MemberRole
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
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
) {
    /** The invited person's name, when the owner gave one. */
    val title: String? get() = displayName

    /** How long the code still joins: "5 gün kaldı", "3 saat kaldı"; the role when it has no expiry. */
    fun detail(): String {
        val until = expiresAt?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: return role.label
        val hours = (until - Clock.System.now()).inWholeHours
        return if (hours >= 48) "${hours / 24} gün kaldı" else "${hours.coerceAtLeast(1)} saat kaldı"
    }

    /** How long the code is still valid, for the invite message: "5 gün", "3 saat"; "süresiz" with no expiry. */
    fun expiryText(): String {
        val until = expiresAt?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: return "süresiz"
        val hours = (until - Clock.System.now()).inWholeHours
        return if (hours >= 48) "${hours / 24} gün" else "${hours.coerceAtLeast(1)} saat"
    }
}
