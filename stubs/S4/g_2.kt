// Facade: S4.g_2 is supabase-kt auth's UserMfaFactor serializer (a = the serializer).
package S4

import io.github.jan.supabase.auth.user.UserMfaFactor

object g_2 {
    @JvmField val a = UserMfaFactor.serializer()
}
