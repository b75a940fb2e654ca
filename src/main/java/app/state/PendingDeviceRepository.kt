package app.state

import java.util.concurrent.atomic.AtomicInteger

/** The devices saved while offline and waiting to be sent (RefreshPendingDevices): how many wait, and sending them. */
interface PendingDeviceRepository {
    val pendingCount: AtomicInteger

    suspend fun refresh()
}
