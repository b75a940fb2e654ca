// Facade: app.auth.ClientModules.module(client) is supabase-kt's `client.auth` under a made-up name.
package app.auth

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.auth

object ClientModules {
    fun module(client: SupabaseClient): Auth = client.auth
}
