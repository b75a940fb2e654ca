// Facade: tableOf is SupabaseClient.from; client / clientFor / createClient / supabaseClient / rpc / rpcCall / callRpc / remoteCall are supabase-kt's SupabaseClient.postgrest and
// Postgrest.rpc under other names; each hands on to them.
package app.branches.ui

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.PostgrestQueryBuilder
import kotlinx.serialization.json.JsonObject

fun client(client: SupabaseClient): Postgrest = client.postgrest

@JvmName("clientOf")
fun SupabaseClient.client(): Postgrest = postgrest

fun clientFor(client: SupabaseClient): Postgrest = client.postgrest

fun SupabaseClient.createClient(): Postgrest = postgrest

suspend fun rpc(postgrest: Postgrest, function: String, parameters: JsonObject) = postgrest.rpc(function, parameters)

suspend fun rpcCall(postgrest: Postgrest, function: String, parameters: JsonObject) = postgrest.rpc(function, parameters)

suspend fun Postgrest.callRpc(function: String, parameters: JsonObject) = rpc(function, parameters)

@JvmName("callRpcOn")
suspend fun callRpc(postgrest: Postgrest, function: String, parameters: JsonObject) = postgrest.rpc(function, parameters)

fun supabaseClient(client: SupabaseClient): Postgrest = client.postgrest

suspend fun remoteCall(postgrest: Postgrest, function: String, parameters: JsonObject) = postgrest.rpc(function, parameters)

@JvmName("remoteCallOn")
suspend fun Postgrest.remoteCall(function: String, parameters: JsonObject) = rpc(function, parameters)

fun SupabaseClient.tableOf(table: String): PostgrestQueryBuilder = from(table)
