// Stand-in: androidx.credentials.CredentialManager (Google-only). There is no Google account
// chooser here: "Sign in with Google" signs in with the Google account on the device
// (AccountManager, type com.google; a test adds one through Robolectric's shadow). The stand-in
// issues an unsigned ID token (a JWT with alg "none") for it and logs it, so the backend stand-in
// can accept a token that this stand-in issued. With no account it fails as Android does.
package androidx.credentials

import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject

class CredentialManager private constructor(private val context: Context) {

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.filterIsInstance<GetSignInWithGoogleOption>().firstOrNull()
            ?: throw NoCredentialException("No credential option this device can answer")
        val account = AccountManager.get(context).getAccountsByType("com.google").firstOrNull()
            ?: throw NoCredentialException("No Google account on this device")
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", option.serverClientId)
            .put("sub", account.name.hashCode().toUInt().toString())
            .put("email", account.name)
            .put("name", account.name.substringBefore('@'))
            .put("iat", now)
            .put("exp", now + 3600)
        option.nonce?.let { claims.put("nonce", it) }
        fun part(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val token = part("""{"alg":"none","typ":"JWT"}""") + "." + part(claims.toString()) + "."
        Log.i("CredentialManager", "stand-in issued Google ID token for ${account.name}: $token")
        val data = Bundle().apply {
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID, account.name)
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, token)
            putString(GoogleIdTokenCredential.BUNDLE_KEY_DISPLAY_NAME, claims.getString("name"))
        }
        return GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data))
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = CredentialManager(context)
    }
}
