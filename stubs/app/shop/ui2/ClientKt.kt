// Facade: app.shop.ui2.ClientKt.client is supabase-kt's SupabaseClient.postgrest under another name.
package app.shop.ui2

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest

object ClientKt {
    fun client(client: SupabaseClient): Postgrest = client.postgrest
}
