package app.auth

import app.shop.SupabaseClients
import io.github.jan.supabase.annotations.SupabaseInternal
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** What a Google sign-in gives: its ID token, the raw nonce whose hash Google signed, the account's display name. */
data class IdTokenCredentials(val idToken: String, val nonce: String, val name: String?)

/**
 * Links the Google identity of [credentials] to the signed-in user ([accessToken]): the auth server's
 * id_token grant with link_identity set. A refusal throws GoogleSignInException.
 */
@OptIn(SupabaseInternal::class)
internal suspend fun linkGoogleIdentity(accessToken: String, credentials: IdTokenCredentials) {
    val response = SupabaseClients.supabase.httpClient.httpClient.post(SupabaseClients.supabase.supabaseHttpUrl + "/auth/v1/token?grant_type=id_token") {
        bearerAuth(accessToken)
        contentType(ContentType.Application.Json)
        setBody(buildJsonObject {
            put("provider", "google"); put("id_token", credentials.idToken); put("nonce", credentials.nonce); put("link_identity", true)
        }.toString())
    }
    if (!response.status.isSuccess()) throw GoogleSignInException().also { response.bodyAsText() }
}

/** The sign-in's message when Google sign-in fails. */
internal fun mapGoogleSignInError(e: Exception): String =
    if (e is GoogleSignInException) e.message ?: "Google ile giriş yapılamadı. Tekrar deneyin." else authErrorMessage(e, false)
