package app.ui

import androidx.activity.ComponentActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.shop.ui4.BiometricAuthCallback
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks for the owner's fingerprint (or face) with [title]; true once it succeeds, false when it fails or is cancelled. */
suspend fun promptBiometricAuth(activity: ComponentActivity, title: String): Boolean = suspendCancellableCoroutine { cont ->
    val info = BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText("Vazgeç").build()
    BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), BiometricAuthCallback(cont)).authenticate(info)
}
