/*
 * Builds the rows of a lazy deal list when invoked with a LazyListScope, reading the page-mode and
 * search states at that moment. Rows are added in a fixed order: an incoming header for non-owners
 * in INCOMING mode, at most one status row, one keyed row per deal, and a history footer. Each
 * deal row gets every state holder, the coroutine scope, the two texts, the retry callback, the
 * view model, the shop and the list itself through DealItemLambda, whose arguments are positional,
 * so their order here must match its constructor.
 */
package app.shop.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.common.MessageLambda
import app.ui.common.StateContentLambda
import app.ui.keys.RowKeyLambda
import app.ui.lists.ListLambda
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.DealRow

class DealListContent2(
    private val modeState: androidx.compose.runtime.MutableState<PageState>,
    private val searchState: androidx.compose.runtime.MutableState<String?>,
    private val headerState: androidx.compose.runtime.MutableState<String?>,
    private val footerState: androidx.compose.runtime.MutableState<Int>,
    private val sortState: androidx.compose.runtime.MutableState<String>,
    private val filterState: androidx.compose.runtime.MutableState<String>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<String?>,
    private val emptyState: androidx.compose.runtime.MutableState<String?>,
    private val refreshState: androidx.compose.runtime.MutableState<Boolean>,
    private val pageIndexState: androidx.compose.runtime.MutableState<Int>,
    private val selectedState: androidx.compose.runtime.MutableState<DealRow?>,
    private val scope: CoroutineScope,
    private val title: String,
    private val subtitle: String,
    private val deals: List<DealRow>?,
    private val onRetry: () -> Unit,
    private val host: ShopViewModel,
    private val shop: Shop
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The parameter's local name shadows the coroutine scope field, which is why that field is
        // passed to DealItemLambda below as this.scope.
        val scope = p1
        if (!shop.isOwner()) {
            if (modeState.value == PageState.INCOMING) {
                scope.item(content = DealListSingletons.incomingHeader)
            }
        }
        val search = searchState.value
        // Only the first matching branch adds a row. With search text set and deals null, the
        // search message appears and the loading row does not; with no search and a non-empty
        // list, no status row is added at all.
        when {
            search != null -> {
                scope.item(content = J0.e_2(-2131202702, MessageLambda(search, 9), true))
            }
            deals == null -> {
                scope.item(content = DealListSingletons.loadingItem)
            }
            deals.isEmpty() -> {
                scope.item(content = J0.e_2(-1290201222, StateContentLambda(modeState, 22), true))
            }
        }
        // A null list becomes empty, so items gets a count of 0 while loading and no deal rows are
        // emitted.
        val list = deals ?: emptyList()
        val rowKey = RowKeyLambda('\u0000', 20)
        scope.items(
            count = list.size,
            key = ItemKeyLambda(2, rowKey, list),
            contentType = ListLambda(10, list),
            itemContent = J0.e_2(
                -1091073711,
                DealItemLambda(
                    modeState,
                    headerState,
                    footerState,
                    sortState,
                    filterState,
                    loadingState,
                    errorState,
                    searchState,
                    emptyState,
                    refreshState,
                    pageIndexState,
                    selectedState,
                    this.scope,
                    title,
                    subtitle,
                    list,
                    onRetry,
                    host,
                    shop
                ),
                true
            )
        )
        // The footer needs HISTORY mode and at least one deal; in HISTORY with a null or empty
        // list, no footer is added.
        if (modeState.value == PageState.HISTORY && deals != null && deals.isNotEmpty()) {
            scope.item(content = DealListSingletons.historyFooter)
        }
    }
}
