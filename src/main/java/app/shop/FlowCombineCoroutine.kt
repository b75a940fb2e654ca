/*
 * Merges all flows and calls requestSync once per value any of them emits, suspending until every
 * flow completes.
 */
package app.shop

import app.shop.RealtimeSyncManager as LiveSyncManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

// Tüm akışları birleştirip toplar.
class FlowCombineCoroutine(
    val flows: ArrayList<Flow<Any?>>,
    val manager: LiveSyncManager,
) {
    suspend operator fun invoke() {
        merge(*flows.toTypedArray()).collect { manager.requestSync() }
    }
}
