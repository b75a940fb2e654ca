/*
 * Same as syncEntitlements: passes pending to pulseFlag and does nothing else.
 */
package app.paywall

import androidx.compose.runtime.MutableState

suspend fun syncPurchases(pending: MutableState<Boolean>) {
    pulseFlag(pending)
}
