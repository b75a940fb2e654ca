package app.auth

import accessories.dialogs.ReceiverRegistry
import android.app.Activity
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.sms.SmsConsentReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * While the code is asked for: SMS User Consent is armed, and a message the user lets the app read
 * hands its 6-digit code to [onCode].
 */
@Composable
internal fun SmsCodeListener(onCode: (String) -> Unit) {
    val context = LocalContext.current
    val current = rememberUpdatedState(onCode)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (result.resultCode == Activity.RESULT_OK && message != null) {
            "(?<!\\d)(\\d{6})(?!\\d)".toRegex().find(message)?.let { current.value(it.groupValues[1]) }
        }
    }
    DisposableEffect(Unit) {
        val app = context.applicationContext
        val receiver = SmsConsentReceiver(1, launcher)
        val registration = runCatching {
            ReceiverRegistry.register(app, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION)
            SmsRetriever.getClient(app).startSmsUserConsent(null)
        }
        SmsRetrieverEffect(registration.isSuccess, this, app, receiver)
    }
}
