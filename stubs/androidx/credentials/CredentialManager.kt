// Stand-in: androidx.credentials.CredentialManager (Google-only). There is no Google account
// chooser here: "Sign in with Google" signs in with the Google account on the device
// (AccountManager, type com.google; a test or the start command's `google` step adds one). Its ID
// token comes from the backend stand-in's issuer (/idp/google/token), which accepts only tokens it
// issued. With no account it fails as Android does.
package androidx.credentials

import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject

class CredentialManager private constructor(private val context: Context) {

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.filterIsInstance<GetSignInWithGoogleOption>().firstOrNull()
            ?: throw NoCredentialException("No credential option this device can answer")
        val account = AccountManager.get(context).getAccountsByType("com.google").firstOrNull()
            ?: throw NoCredentialException("No Google account on this device")
        // The ID token comes from the sign-in stand-in's issuer (the backend stand-in's /idp/google/token), which logs it
        // and accepts it once at sign-in.
        val name = account.name.substringBefore('@')
        val body = JSONObject().put("email", account.name).put("name", name).put("nonce", option.nonce).toString()
        val token = withContext(Dispatchers.IO) {
            val url = URL(System.getProperty("elde.backend.url", "https://shop-backend.example") + "/idp/google/token")
            (url.openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
                if (responseCode != 200) throw GetCredentialUnknownException("Google sign-in failed ($responseCode)")
                JSONObject(inputStream.bufferedReader().readText()).getString("id_token")
            }
        }
        Log.i("CredentialManager", "stand-in got a Google ID token for ${account.name}")
        val data = Bundle().apply {
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID, account.name)
            putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, token)
            putString(GoogleIdTokenCredential.BUNDLE_KEY_DISPLAY_NAME, name)
        }
        return GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data))
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = CredentialManager(context)
    }
}
