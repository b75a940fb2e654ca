// Stand-in: Play services' SMS User Consent API (Google-only). Starting consent only arms it:
// nothing arrives unless someone (a test) sends the SMS_RETRIEVED broadcast, as Play services would.
package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task

object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
    const val EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    const val SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"

    @JvmStatic
    fun getClient(context: Context) = SmsRetrieverClient()
}

class SmsRetrieverClient internal constructor() {
    fun startSmsUserConsent(senderPhoneNumber: String?): Task<Void?> = Task.of(null)
}
