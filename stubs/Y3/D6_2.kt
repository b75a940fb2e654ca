// Facade: Y3.D6_2.a is supabase-kt's SupabaseClient.auth accessor; hands the Auth plugin on in N4.E_2.
package Y3

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth

object D6_2 {
    @JvmStatic fun a(client: SupabaseClient): N4.E_2 = N4.E_2(client.auth)
}
