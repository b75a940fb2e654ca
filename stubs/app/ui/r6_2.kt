// Stand-in: app.ui.r6_2 is androidx.biometric's BiometricPrompt.AuthenticationCallback under a
// short name (Google-only): a = onAuthenticationError, b = onAuthenticationSucceeded.
package app.ui

abstract class r6_2 {
    open fun a(errString: CharSequence) {}
    open fun b(result: p.r_2) {}
}
