package app.shop

import app.paywall.BillingManager
import kotlinx.coroutines.launch
import pro.elde.app.core.ErrorReporter
import pro.elde.app.core.ShopAccess

/** ErrorReporter'ı başlatır. */
internal object ServiceStarter {
    /**
     * Runs only the reporter's initialization and returns nothing.
     */
    suspend fun start() { ErrorReporter.flushQueue() }

    /** Sends the Play purchases again for the owned shops they belong to; each access found goes to [onSynced]. */
    fun start(shopIdForAccount: (String) -> String?, onSynced: (String, ShopAccess) -> Unit) {
        BillingManager.scope.launch {
            runCatching { BillingManager.queryPurchases() }.getOrNull()
                ?.forEach { BillingManager.resendPurchase(it, shopIdForAccount, onSynced) }
        }
    }

    /** The shop's access, or null when it could not be read. */
    suspend fun fetchAccess(shopId: String): ShopAccess? = runCatching { ShopAccess.fetch(shopId) }.getOrNull()

    /** After a shop change: sends what the reporter still holds. */
    suspend fun restart() = start()
}
