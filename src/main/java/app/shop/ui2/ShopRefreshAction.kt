package app.shop.ui2

import app.branches.ui.fetchBadgeCount
import pro.elde.app.core.Shop

/** Coroutine body that runs [ShopScreens.fetchBadgeCount] for [shop]. */
internal class ShopRefreshAction(
    private val enabled: Boolean,
    private val shop: Shop,
    private val session: B0.n0_2,
) {
    /**
     * Returns whatever fetchBadgeCount returns, for the given shop and session.
     */
    suspend fun invokeSuspend() = run { fetchBadgeCount(enabled, shop, session) }
}
