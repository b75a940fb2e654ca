/*
 * Hands c a ContinuationListener around the continuation and suspends until that continuation is
 * resumed with a nullable string.
 */
package app.paywall

import callbacks.ContinuationListener
import com.android.billingclient.api.BillingClient as b_2
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun b_2.connectBilling(): String? =
    suspendCancellableCoroutine { cont ->
        c(ContinuationListener(14, cont))
    }
