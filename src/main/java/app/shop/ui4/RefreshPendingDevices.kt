package app.shop.ui4

import app.state.PendingDeviceRepository

/**
 * Calls refresh only while the repository reports a positive pending count.
 */
internal suspend fun RefreshPendingDevices(store: PendingDeviceRepository) {
    if (store.pendingCount.get() > 0) {
        store.refresh()
    }
}
