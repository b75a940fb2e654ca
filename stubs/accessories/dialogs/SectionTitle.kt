// Facade: accessories.dialogs.SectionTitle.authOf is supabase-kt's SupabaseClient.auth accessor; hands the Auth plugin on in N4.E_2.
package accessories.dialogs

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth

object SectionTitle {
    @JvmStatic fun authOf(client: SupabaseClient): N4.E_2 = N4.E_2(client.auth)
}
