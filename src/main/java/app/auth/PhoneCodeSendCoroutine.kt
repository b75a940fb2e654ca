/*
 * Checks the code the user typed for the given phone with the Supabase auth client. The OTP type
 * is PHONE_CHANGE when onPhoneChange is set, and SMS otherwise. On success the loading flag is
 * cleared before onSuccess runs. On any Exception, loading is cleared, a mapped error is set and a
 * haptic is played instead.
 */
package app.auth

import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth

internal suspend fun phoneCodeSendCoroutine(
    onPhoneChange: Boolean,
    phone: String,
    onSuccess: () -> Unit,
    view: View,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    codeState: MutableState<String>,
) {
    loadingState.value = true
    errorState.value = null
    try {
        val auth = SupabaseClients.supabase.auth
        val otpType = if (onPhoneChange) {
            OtpType.Phone.PHONE_CHANGE
        } else {
            OtpType.Phone.SMS
        }
        auth.verifyPhoneOtp(
            type = otpType,
            phone = "+90" + phone,
            token = codeState.value,
        )
        if (onPhoneChange) {
            // Only for a phone change, the session user is reloaded so the new number shows up. A
            // failure here is dropped, so a code that was already accepted still counts as
            // success.
            runCatching {
                SupabaseClients.supabase.auth.retrieveUserForCurrentSession(updateSession = true)
            }
        }
        // Cleared before calling onSuccess, so the callback sees loading finished. The catch
        // clears it separately because there is no finally.
        loadingState.value = false
        onSuccess()
    } catch (e2: Exception) {
        errorState.value = AuthScreens.mapOtpError(e2, true)
        // 17 is the rejection haptic, available from API 30
        val view1 = view
        view1.performHapticFeedback(
            if (Build.VERSION.SDK_INT >= 30) {
                17
            } else {
                0
            },
        )
        loadingState.value = false
    }
}
