package app.shop

import kotlinx.coroutines.flow.MutableSharedFlow

/** Asks for a full shop sync (ShopSyncStarter collects it: reload the shops, then open a pending link). */
object ShopSyncSignals {
    val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
