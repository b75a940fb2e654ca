/*
 * Builds a suspend block that requests a verification code for phone, to be launched on a caller's
 * CoroutineScope. It sets loading around the request, clears the entered code on success, and
 * reports other failures through errorMessage with haptic feedback.
 */
package app.auth

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal fun SendCodeJob(
    phone: String,
    view: View,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    isPhoneMode: Boolean,
    timer: MutableLongState,
    resendTime: MutableLongState,
    codeInput: MutableState<String>
): suspend CoroutineScope.() -> Unit = {
    loading.value = true
    errorMessage.value = null

    try {
        requestVerificationCode(isPhoneMode, timer, resendTime, phone)

        codeInput.value = ""
    } catch (e: CancellationException) {
        // The rethrow skips the reset of loading at the end of the block, so cancellation clears
        // it here first.
        loading.value = false
        throw e
    } catch (e: Exception) {
        errorMessage.value = authErrorMessage(e, false)

        // REJECT feedback exists only from API 30; older devices fall back to LONG_PRESS
        view.performHapticFeedback(
            if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.REJECT
            else HapticFeedbackConstants.LONG_PRESS
        )
    }

    loading.value = false
}
