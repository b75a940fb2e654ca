// Facade: app.shop.ownerClient / call are supabase-kt's SupabaseClient.postgrest and Postgrest.rpc under other names; each hands on to them.
package app.shop

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.JsonObject

fun ownerClient(client: SupabaseClient): Postgrest = client.postgrest

suspend fun Postgrest.call(name: String, params: JsonObject) = rpc(name, params)
