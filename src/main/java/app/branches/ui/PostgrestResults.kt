/*
 * Reads an HTTP response body as UTF-8 and wraps it with its headers into a PostgrestResult.
 */
package app.branches.ui

import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

suspend fun HttpResponse.toPostgrestResult(postgrest: Postgrest): PostgrestResult =
    PostgrestResult(bodyAsText(Charsets.UTF_8), headers, postgrest)
