// Facade: database.clientProvider / callRpc are supabase-kt's SupabaseClient.postgrest and Postgrest.rpc; the answer is handed back as database.CallResult.
package database

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.JsonObject

fun clientProvider(client: SupabaseClient): Postgrest = client.postgrest

suspend fun Postgrest.callRpc(function: String, parameters: JsonObject? = null): CallResult =
    (if (parameters == null) rpc(function) else rpc(function, parameters)).let { CallResult(this, it.data) }
