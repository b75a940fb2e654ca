/*
 * Waits 400 ms, runs the manager's syncAction if one is set, reports ordinary exceptions under
 * "LiveSync", then bumps syncCount.
 */
package app.shop

import app.shop.RealtimeSyncManager as LiveSyncManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import pro.elde.app.core.ErrorReporter

// 400 ms bekleyip canlı senkronizasyonu çalıştırır; hata günlüğe yazılır, sayaç her durumda artar.
class LiveSyncRetryCoroutine(val manager: LiveSyncManager) {
    suspend operator fun invoke() {
        delay(400L)
        try {
            manager.syncAction?.invoke()
        } catch (e: CancellationException) {
            // On the JVM this is the same type as the coroutines CancellationException, so
            // cancellation propagates instead of being reported.
            throw e
        } catch (e: Exception) {
            ErrorReporter.report("LiveSync", e)
        }
        // Runs after a failure or a null syncAction too, but not after cancellation.
        manager.syncCount.value = manager.syncCount.value + 1
    }
}
