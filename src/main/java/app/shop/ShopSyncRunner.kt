package app.shop

import app.paywall.BillingManager
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel

// kind 0 handles sync requests, any other kind handles purchase lists.
internal class ShopSyncRunner(
    private val cache: ShopViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    suspend fun runSync() {
        with(cache) {
            // Waits for the refresh job to finish before checking pending work; a null job skips
            // the wait.
            startRefresh(true)?.join()
            if (hasPendingWork()) {
                processPendingWork()
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> runSync()
            else -> {
                // The cast assumes every value on this collector is a purchase list; anything else
                // throws here.
                @Suppress("UNCHECKED_CAST")
                val purchases = value as List<Purchase>
                // Ownership lookup and access updates are delegated to the cache's own methods.
                BillingManager.acknowledgeProPurchases(
                    purchases,
                    cache::ownedShopFor,
                    cache::applyAccess,
                )
            }
        }
    }
}

/** A link asked for a listing (DeepLinkParser) that is not opened yet. */
private fun ShopViewModel.hasPendingWork() = DeepLinkParser.pendingDeviceId.value != null

/** Takes the link's id and opens the listing in the view model's scope (what PendingActionCoroutine does). */
private fun ShopViewModel.processPendingWork() {
    val id = DeepLinkParser.pendingDeviceId.value ?: return
    DeepLinkParser.pendingDeviceId.value = null
    viewModelScope.launch { ListingOpener(this@processPendingWork, id).open() }
}
