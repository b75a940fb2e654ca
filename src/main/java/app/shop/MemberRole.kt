package app.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A member's role in a shop, as the backend writes it ("owner" / "staff"). */
@Serializable
enum class MemberRole {
    @SerialName("owner") OWNER,
    @SerialName("staff") STAFF,
}
