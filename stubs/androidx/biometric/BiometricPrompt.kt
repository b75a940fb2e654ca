// Stand-in: androidx.biometric's BiometricPrompt (Google's repository only), with the members the app calls. There is no
// biometric hardware here: authenticate reports the error to the callback (app.ui.r6_2, the AuthenticationCallback) at once,
// on the given executor.
package androidx.biometric

import androidx.activity.ComponentActivity
import app.ui.r6_2
import java.util.concurrent.Executor

class BiometricPrompt(private val activity: ComponentActivity, private val executor: Executor, private val callback: r6_2) {
    fun authenticate(info: PromptInfo) {
        executor.execute { callback.a("Bu cihazda biyometrik doğrulama yok.") }
    }

    class PromptInfo private constructor(val title: CharSequence, val negativeButtonText: CharSequence) {
        class Builder {
            private var title: CharSequence = ""
            private var negative: CharSequence = ""
            fun setTitle(title: CharSequence) = apply { this.title = title }
            fun setNegativeButtonText(text: CharSequence) = apply { negative = text }
            fun build() = PromptInfo(title, negative)
        }
    }
}
