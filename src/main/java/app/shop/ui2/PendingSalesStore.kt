package app.shop.ui2

/** The sales kept on the device until they reach the backend, as PendingSalesSyncJob drains them: how many wait, and sending them. */
interface PendingSalesStore {
    suspend fun pendingCount(): Int

    suspend fun sync()
}
