package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * SMS User Consent: when Play services reports a retrieved message, its consent screen is started
 * through the launcher; the message comes back in that launcher's result.
 */
class SmsConsentReceiver(val kind: Int, val launcher: ManagedActivityResultLauncher<*, *>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS) ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        @Suppress("DEPRECATION")
        val consent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        launcher.launch(consent, null)
    }
}
