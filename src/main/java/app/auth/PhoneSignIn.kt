package app.auth

import android.view.View
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.shop.SupabaseClients
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.OTP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** How long after a code is sent another may be asked for. */
private const val RESEND_WAIT_MS = 60_000L

/**
 * Asks the backend to send a code to +90 [phone]: a sign-in code, or ([isPhoneMode]) a code that
 * confirms the number as the signed-in user's new phone. A new code may be asked for once the wait
 * that starts now ([timer], [resendTime]) is over.
 */
internal suspend fun requestVerificationCode(isPhoneMode: Boolean, timer: MutableLongState, resendTime: MutableLongState, phone: String) {
    val auth = SupabaseClients.supabase.auth
    if (isPhoneMode) auth.updateUser { this.phone = "+90$phone" } else auth.signInWith(OTP) { this.phone = "+90$phone" }
    val now = System.currentTimeMillis()
    timer.longValue = now
    resendTime.longValue = now + RESEND_WAIT_MS
}

/** Sends the first code to the number typed; once it is sent, [phoneText] holds the number and the code is asked for. */
internal fun sendCode(
    scope: CoroutineScope, phoneDigits: MutableState<String>, isLoading: MutableState<Boolean>, view: View,
    errorMessage: MutableState<String?>, isPhoneMode: Boolean, resendTime: MutableLongState, currentTime: MutableLongState,
    codeInput: MutableState<String>, phoneText: MutableState<String?>,
) {
    val phone = phoneDigits.value
    if (isLoading.value || phone.length != 10 || !phone.startsWith("5")) return
    scope.launch {
        SendCodeJob(phone, view, isLoading, errorMessage, isPhoneMode, currentTime, resendTime, codeInput)(this)
        if (errorMessage.value == null) phoneText.value = phone
    }
}

/** Sends a new code to the same number. */
internal fun resendCode(
    scope: CoroutineScope, phoneText: MutableState<String?>, isResending: MutableState<Boolean>, isLoading: MutableState<Boolean>,
    currentTime: MutableLongState, resendTime: MutableLongState, view: View, errorMessage: MutableState<String?>,
    isPhoneMode: Boolean, codeInput: MutableState<String>,
) {
    val phone = phoneText.value ?: return
    if (isResending.value || isLoading.value) return
    scope.launch { SendCodeJob(phone, view, isResending, errorMessage, isPhoneMode, currentTime, resendTime, codeInput)(this) }
}

/** Checks the 6-digit code typed; on success [onDismiss] closes the sign-in (the session moves the gate on). */
internal fun verifyCode(
    scope: CoroutineScope, phoneText: MutableState<String?>, codeInput: MutableState<String>, isLoading: MutableState<Boolean>,
    isPhoneMode: Boolean, onDismiss: () -> Unit, view: View, errorMessage: MutableState<String?>,
) {
    val phone = phoneText.value ?: return
    if (isLoading.value || codeInput.value.length != 6) return
    scope.launch { phoneCodeSendCoroutine(isPhoneMode, phone, onDismiss, view, isLoading, errorMessage, codeInput) }
}

/** Shows the 10 digits as "555 123 45 67". */
internal object PhoneNumberTransformation : VisualTransformation {
    private fun spacesBefore(offset: Int) = listOf(3, 6, 8).count { offset > it }

    override fun filter(text: AnnotatedString): TransformedText {
        val out = buildString {
            text.text.forEachIndexed { i, c -> if (i == 3 || i == 6 || i == 8) append(' '); append(c) }
        }
        return TransformedText(AnnotatedString(out), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + spacesBefore(offset)
            override fun transformedToOriginal(offset: Int) =
                (offset - listOf(3, 7, 10).count { offset > it }).coerceIn(0, text.length)
        })
    }
}
