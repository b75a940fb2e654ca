// Facade: S4.f_2 is supabase-kt's UserInfo under its short field names (its session and identity likewise nested); reads io.github.jan.supabase.auth.user.UserInfo.
package S4

import io.github.jan.supabase.auth.user.Identity
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class f_2(val user: UserInfo) {
    @JvmField val i_2: String = user.id
    @JvmField val l_3: String? = user.phone
    val j: List<Id>? get() = user.identities?.map { Id(it) }
    /** the display name kept in the user's metadata */
    val name: String? get() = (user.userMetadata?.get("name") as? JsonPrimitive)?.contentOrNull

    class Id(i: Identity) { val g: String = i.provider }
    class Session(s: UserSession) { val a: String = s.accessToken }
}
