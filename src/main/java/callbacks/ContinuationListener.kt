package callbacks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A listener that resumes a suspended call, one kind for each call (R8 merged them). Kind 14 is the billing client's
 * connection (app.paywall.connectBilling): null once it is set up, else why it is not.
 */
class ContinuationListener(private val kind: Int, private val continuation: CancellableContinuation<String?>) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (continuation.isActive) {
            continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) null else result.debugMessage.ifBlank { "Google Play'e bağlanılamadı." })
        }
    }

    override fun onBillingServiceDisconnected() {
        if (continuation.isActive) continuation.resume("Google Play'e bağlanılamadı.")
    }
}
