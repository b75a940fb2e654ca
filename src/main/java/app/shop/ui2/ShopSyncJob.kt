package app.shop.ui2

import pro.elde.app.core.ShopViewModel

/** Coroutine body that calls [ShopViewModel.refreshAccess] once. */
internal class ShopSyncJob(private val store: ShopViewModel) {
    /**
     * Same single refresh as ShopRefreshJob2; any exception propagates to the caller.
     */
    suspend fun invokeSuspend() {
        store.refreshAccess()
    }
}
