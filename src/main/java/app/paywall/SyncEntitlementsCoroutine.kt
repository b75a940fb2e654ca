/*
 * Delegates entirely to pulseFlag with the given pending state.
 */
package app.paywall

import androidx.compose.runtime.MutableState

suspend fun syncEntitlements(pending: MutableState<Boolean>) {
    pulseFlag(pending)
}
