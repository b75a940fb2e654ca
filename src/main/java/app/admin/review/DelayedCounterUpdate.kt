/*
 * Replaces the counter's value with the repository's current pending-shop count.
 */
package app.admin.review

import androidx.compose.runtime.MutableIntState

suspend fun DelayedCounterUpdate(target: MutableIntState) {
    target.intValue = AdminRepository.countPendingShops()
}
