// Stand-in: Google Identity's Sign in with Google option and ID-token credential (Google-only).
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

/**
 * The request bundle is empty here. Google Identity's bundle carries the client ID and the nonce.
 */
class GetSignInWithGoogleOption private constructor(val serverClientId: String, val nonce: String?) :
    CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle()) {

    class Builder(private val serverClientId: String) {
        private var nonce: String? = null
        fun setNonce(nonce: String) = apply { this.nonce = nonce }
        fun build() = GetSignInWithGoogleOption(serverClientId, nonce)
    }
}

class GoogleIdTokenCredential private constructor(val id: String, val idToken: String, val displayName: String?) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        const val BUNDLE_KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        const val BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
        const val BUNDLE_KEY_DISPLAY_NAME = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"

        /**
         * A missing ID or token throws IllegalArgumentException here, not Google Identity's
         * GoogleIdTokenParsingException.
         */
        @JvmStatic
        fun createFrom(data: Bundle) = GoogleIdTokenCredential(
            requireNotNull(data.getString(BUNDLE_KEY_ID)),
            requireNotNull(data.getString(BUNDLE_KEY_ID_TOKEN)),
            data.getString(BUNDLE_KEY_DISPLAY_NAME),
        )
    }
}
