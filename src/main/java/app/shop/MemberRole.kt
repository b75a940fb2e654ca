package app.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A member's role in a shop, as the backend writes it ("owner" / "staff"). */
@Serializable
enum class MemberRole(val label: String) {
    @SerialName("owner") OWNER("Sahip"),
    @SerialName("staff") STAFF("Çalışan"),
}
