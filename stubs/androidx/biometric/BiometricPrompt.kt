// Stand-in: androidx.biometric's BiometricPrompt (Google-only), with the callback under its short
// name app.ui.r6_2. This machine has no biometric sensor and no screen lock, so a prompt ends at
// once in the callback's error (a), as the library ends it on such a device; [enrolled] (set by a test or the
// host's `fingerprint on` step) stands for a device with an enrolled finger that the user touches: success (b).
package androidx.biometric

import androidx.activity.ComponentActivity
import app.ui.r6_2
import java.util.concurrent.Executor

class BiometricPrompt(
    private val activity: ComponentActivity,
    private val executor: Executor,
    private val callback: r6_2,
) {
    fun authenticate(info: PromptInfo) {
        executor.execute {
            if (enrolled) callback.b(p.r_2(AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
            else callback.a("Bu cihazda biyometrik donanım yok")
        }
    }

    class PromptInfo(val title: CharSequence, val allowedAuthenticators: Int) {
        class Builder {
            private var title: CharSequence = ""
            private var authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
            fun setTitle(title: CharSequence) = apply { this.title = title }
            fun setAllowedAuthenticators(authenticators: Int) = apply { this.authenticators = authenticators }
            fun build() = PromptInfo(title, authenticators)
        }
    }

    companion object {
        const val AUTHENTICATION_RESULT_TYPE_BIOMETRIC = 2
        @JvmField @Volatile var enrolled = false
    }
}

object BiometricManager {
    object Authenticators {
        const val BIOMETRIC_WEAK = 0x00FF
        const val DEVICE_CREDENTIAL = 0x8000
    }
}
