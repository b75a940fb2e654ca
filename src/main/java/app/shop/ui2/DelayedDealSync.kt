/*
 * Guards a tab switch done through applyFilters, which is imported as loadTab, checking whether
 * data is loaded and what the current tab value is.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.branches.ui.applyFilters as loadTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pro.elde.app.core.Shop
import kotlin.time.Duration.Companion.milliseconds

// Switches to the given tab; waits briefly first when another tab was already selected
suspend fun DelayedDealSync(
    isLoaded: Boolean,
    tab: String,
    deals: MutableState<String?>,
    label: String?,
    hasMoreInitial: Boolean,
    scope: CoroutineScope,
    repo: PagedListViewModel,
    sh: MutableState<Shop?>,
    stats: MutableState<PageGovernState>,
    shop: Shop,
    s: MutableState<String?>,
    op: MutableState<TransactionType?>,
    tt: MutableState<Int>,
) {
    if (!isLoaded) return

    // The tab is compared only once, before the wait. A change to deals during the 250 ms delay
    // does not stop the load, but cancelling the coroutine during the delay does.
    if (deals.value != tab) {
        if (deals.value != null) {
            delay(250.milliseconds)
        }
        // A null label is passed on as an empty string.
        loadTab(sh, stats, s, op, deals, tt, scope, repo, tab, label.orEmpty(), shop, hasMoreInitial)
    }
}
