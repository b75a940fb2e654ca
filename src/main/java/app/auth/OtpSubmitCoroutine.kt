/*
 * Runs one submit attempt. It raises the sending flag, clears any old error and passes the login
 * flag, both resend options and the current phone to AuthScreens.storeResendDeadlines. If that
 * call returns, the code field is emptied and the phone is recorded as the sent one. If it throws,
 * a mapped error message and a haptic are shown.
 */
package app.auth

import B0.o0_2
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState

internal suspend fun otpSubmitCoroutine(
    view: View,
    sendingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    phoneState: MutableState<String>,
    isLogin: Boolean,
    resendOptionA: o0_2?,
    resendOptionB: o0_2?,
    codeState: MutableState<String>,
    sentPhoneState: MutableState<String>,
    ) {
        // Both flags are set before the try, so a message from an earlier attempt never stays up
        // during this one.
        sendingState.value = true
        errorState.value = null
        try {
            AuthScreens.storeResendDeadlines(
                isLogin,
                resendOptionA,
                resendOptionB,
                phoneState.value,
            )
            // These two writes run only when storeResendDeadlines returns normally; after a throw,
            // the code and the sent phone keep their old values.
            codeState.value = ""
            sentPhoneState.value = phoneState.value
        } catch (e2: Exception) {
            errorState.value = AuthScreens.mapOtpError(e2, false)
            // 17 is the rejection haptic, available from API 30
            val view1 = view
            view1.performHapticFeedback(
                if (Build.VERSION.SDK_INT >= 30) {
                    17
                } else {
                    0
                },
            )
        }
        // Reached after both success and a caught exception, because the catch does not rethrow.
        sendingState.value = false
    }
