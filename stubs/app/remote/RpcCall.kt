// Facade: app.remote.rpcCall is supabase-kt's Postgrest.rpc under another name; hands on to it.
package app.remote

import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.serialization.json.JsonObject

suspend fun Postgrest.rpcCall(function: String, parameters: JsonObject) = rpc(function, parameters)
