// Facade: common.rpcClient / callRpc are supabase-kt's SupabaseClient.postgrest and Postgrest.rpc under other names.
package common

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.JsonObject

fun rpcClient(client: SupabaseClient): Postgrest = client.postgrest

suspend fun callRpc(postgrest: Postgrest, function: String, parameters: JsonObject) = postgrest.rpc(function, parameters)
