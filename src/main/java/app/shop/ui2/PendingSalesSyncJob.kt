/*
 * Syncs the pending-sales store only when pendingCount reports more than zero. With a count of
 * zero, sync is never called.
 */
package app.shop.ui2

private class PendingSalesSyncJob(
    private val pendingSales: PendingSalesStore,
) {
    suspend fun run() {
        if (pendingSales.pendingCount() > 0) {
            pendingSales.sync()
        }
    }
}
