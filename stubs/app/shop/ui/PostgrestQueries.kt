// Facade: the postgrest calls ProductRpcApi makes under other names (execute = select, updateSnapshot = update returning rows,
// eq / gte = filter { eq / gte }, callRpc = rpc, client.decodeList / decodeValue = PostgrestResult.decodeList / decodeAs,
// putStringOrNull / putNumberOrNull = JsonObjectBuilder.put); each hands on to supabase-kt / kotlinx.serialization.
package app.shop.ui

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.PostgrestQueryBuilder
import io.github.jan.supabase.postgrest.query.PostgrestRequestBuilder
import io.github.jan.supabase.postgrest.query.Returning
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

// select() sets its columns after running the block, so the block's select(columns) is read first.
suspend fun PostgrestQueryBuilder.execute(request: PostgrestRequestBuilder.() -> Unit): PostgrestResult {
    val probe = PostgrestRequestBuilder(postgrest.config.propertyConversionMethod).apply(request)
    return select((probe.returning as? Returning.Representation)?.columns ?: Columns.ALL) { request() }
}

suspend fun PostgrestQueryBuilder.updateSnapshot(value: JsonObject, request: PostgrestRequestBuilder.() -> Unit): PostgrestResult =
    update(value) { select(); request() }

fun PostgrestRequestBuilder.select(columns: String) = select(Columns.raw(columns))

fun PostgrestRequestBuilder.eq(column: String, value: Any) = filter { eq(column, value) }

fun PostgrestRequestBuilder.gte(column: String, value: Any) = filter { gte(column, value) }

val SupabaseClient.client: Postgrest get() = postgrest

suspend fun SupabaseClient.callRpc(function: String, parameters: JsonObject): PostgrestResult = postgrest.rpc(function, parameters)

inline fun <reified T : Any> Postgrest.decodeList(result: PostgrestResult): List<T> = result.decodeList()

inline fun <reified T : Any> Postgrest.decodeValue(result: PostgrestResult): T = result.decodeAs()

fun String?.putStringOrNull(builder: JsonObjectBuilder, key: String) = builder.put(key, this)

fun Number?.putNumberOrNull(builder: JsonObjectBuilder, key: String) = builder.put(key, this)
