// Facade: S4.a_2 is supabase-kt auth's Identity serializer (a = the serializer).
package S4

import io.github.jan.supabase.auth.user.Identity

object a_2 {
    @JvmField val a = Identity.serializer()
}
