/*
 * Gets a Google ID token through Credential Manager and passes it to the shared Supabase client.
 * signInWithGoogle is the common first step: it returns the token with the raw nonce, gives null
 * on cancellation and throws GoogleSignInException on other failures. refreshAccount and
 * registerDevice both start with it and return false when it gives null.
 */
package app.auth

import app.shop.SupabaseClients
import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import Y3.C6_2
import Y3.D6_2

object GoogleSignInHelper {
    /** An identity the account signs in with, by its provider's name (fetchNames). */
    typealias LegalListItem = String

    suspend fun signInWithGoogle(context: Context): IdTokenCredentials? {
        val rawNonce = run {
            val bytes = ByteArray(32)
            SecureRandom().nextBytes(bytes)
            val charset = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-._"
            // Each byte is masked to 0–255 and reduced modulo the 65-character alphabet, e.g. byte
            // -1 gives 255 % 65 = 60, the letter y. The nonce is always 32 characters long.
            bytes.map { charset[it.toInt().and(0xFF) % charset.length] }.joinToString("")
        }

        // Google receives only the SHA-256 digest of the nonce as 64 lowercase hex characters, two
        // per byte (0x0A becomes 0a); the raw nonce is what gets returned.
        val googleIdOption = GetSignInWithGoogleOption.Builder("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .setNonce(
                MessageDigest.getInstance("SHA-256")
                    .digest(rawNonce.toByteArray())
                    .joinToString("") { "%02x".format(it) }
            )
            .build()

        val request = GetCredentialRequest(credentialOptions = listOf(googleIdOption))

        return try {
            val result = CredentialManager.create(context).getCredential(context = context, request = request)
            val credential = result.credential
            // A credential of any other type, or a Google payload that createFrom cannot parse,
            // ends in GoogleSignInException.
            if (credential is CustomCredential && credential.type.startsWith("com.google.android.libraries.identity.googleid")) {
                val googleCred = runCatching {
                    GoogleIdTokenCredential.createFrom(credential.data)
                }.getOrNull() ?: throw GoogleSignInException()
                IdTokenCredentials(
                    idToken = googleCred.idToken,
                    nonce = rawNonce,
                    name = googleCred.displayName,
                )
            } else {
                throw GoogleSignInException()
            }
        } catch (e: GetCredentialCancellationException) {
            // Cancellation is a subclass of GetCredentialException, so this handler must come
            // first for a dismissed sheet to give null rather than an exception.
            null
        } catch (e: GetCredentialException) {
            throw GoogleSignInException()
        }
    }

    suspend fun refreshAccount(context: Context): Boolean {
        val credentials = signInWithGoogle(context) ?: return false
        // With no current access token, the flow throws after the user has already picked an
        // account.
        val accessToken = (D6_2.a(SupabaseClients.supabase) as N4.E_2).h()?.a
            ?: throw GoogleSignInException()
        withContext(Dispatchers.IO) {
            linkGoogleIdentity(accessToken, credentials)
        }
        // A failure here is swallowed, so the method returns true once the identity is linked.
        runCatching {
            (D6_2.a(SupabaseClients.supabase) as N4.E_2).n()
        }
        return true
    }

    /**
     * Only the first lookup is inside runCatching, so an exception from the fallback propagates. A
     * null list from the first lookup also falls through to the fallback.
     */
    suspend fun fetchNames(): List<String> {
        // Önce sunucudan güncel kullanıcı istenir; olmazsa yerel oturumdaki
        // kullanıcıya düşülür, o da yoksa boş liste döner.
        return (
            runCatching { (D6_2.a(SupabaseClients.supabase) as N4.E_2).q(true).j?.map { it.g } }
                .getOrNull()
            ?: (D6_2.a(SupabaseClients.supabase) as N4.E_2).i()?.j?.map { it.g }
            ?: emptyList()
        )
    }

    suspend fun registerDevice(context: Context): Boolean {
        val credentials = signInWithGoogle(context) ?: return false
        // The token and the raw nonce are passed on unchanged. The display name is handled only if
        // this call returns without throwing.
        C6_2.c(D6_2.a(SupabaseClients.supabase), Q4.m_2.a) {
            idToken = credentials.idToken
            nonce = credentials.nonce
        }
        // Google'daki görünen ad boş değilse kaydedilir.
        credentials.name?.takeIf { !it.isBlank() }?.let { AuthScreens.saveDisplayName(it); StaffCodeApi.ensureProfile(it) }
        return true
    }

}
