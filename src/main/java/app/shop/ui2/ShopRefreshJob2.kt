package app.shop.ui2

import pro.elde.app.core.ShopViewModel

/** Coroutine body that calls [ShopViewModel.refreshAccess] once. */
internal class ShopRefreshJob2(
    private val store: ShopViewModel,
) {
    /**
     * Runs one refresh per invocation with no retry; a failure propagates to the launching scope.
     */
    suspend fun invokeSuspend() {
        store.refreshAccess()
    }
}
