// Facade: accessories.dialogs.ClientPlugins.auth and authOf are supabase-kt's SupabaseClient.auth accessor; hand the Auth plugin on in N4.E_2.
package accessories.dialogs

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth

object ClientPlugins {
    @JvmStatic fun auth(client: SupabaseClient): N4.E_2 = N4.E_2(client.auth)
}

fun authOf(client: SupabaseClient): N4.E_2 = N4.E_2(client.auth)
