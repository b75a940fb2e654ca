package app.ui

import androidx.activity.ComponentActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.shop.ui4.BiometricAuthCallback
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks for the owner's fingerprint or screen lock under [title]; true only when it succeeds. */
suspend fun promptBiometricAuth(activity: ComponentActivity?, title: String): Boolean {
    if (activity == null) return false
    return suspendCancellableCoroutine { continuation ->
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), BiometricAuthCallback(continuation)).authenticate(info)
    }
}
