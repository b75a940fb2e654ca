package pro.elde.app.features.network

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui2.EmptyStateContent
import app.shop.ui2.FailedResult
import app.shop.ui2.ItemColumnContent
import app.shop.ui2.LoadStateExhausted
import app.shop.ui2.LoadStateInitial
import app.shop.ui2.LoadStateLoading
import app.shop.ui2.PagingState
import app.shop.ui2.SortOption

/**
 * A network pager's listings as items of [scope] (a shop's page in ShopScreenContent, a model's in ListingContentBuilder):
 * a row a loaded listing (ItemColumnContent: "Fiyatı olmayan ilanlar" above the unpriced ones when [sort] is by price, the
 * next page asked for near the end, compact cards unless [pushToInternet]), a spinner while a page loads, a failure's
 * message with "Tekrar dene" ([loadPage]), and once all is loaded and nothing came, the empty state ([hasActiveFilters]:
 * [screenState] clears the filters; [showFilterChips]: a model's listings). A card opens its listing ([onOpen]); its
 * "Yaz" is [onEdit] (or the action it gives), its "Ağdan kaldır" [onFabClick] of the listing.
 */
fun PagedListContent(
    scope: LazyListScope,
    filters: PagingState,
    sort: SortOption,
    showFilterChips: Boolean,
    hasActiveFilters: Boolean,
    screenState: () -> Any?,
    loadPage: () -> Any?,
    onOpen: (NetworkItem) -> Unit,
    onEdit: (NetworkItem) -> Any?,
    onFabClick: (NetworkItem) -> Unit,
    pushToInternet: Boolean,
) {
    val list = filters.getItems
    val state = filters.loadState.value
    val row = ItemColumnContent(list, list, filters, state, sort, !pushToInternet, { { onOpen(it) } }, { { (onEdit(it) as? Function0<*>)?.invoke() } }, { onFabClick(it) })
    scope.items(list.size, key = { list[it].deviceId }) { index -> row(this, index, currentComposer, 0) }
    when {
        state == LoadStateLoading || state == LoadStateInitial -> scope.item(key = "paging") {
            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        state is FailedResult -> scope.item(key = "paging") {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(state.message, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = { loadPage() }) { Text("Tekrar dene") }
            }
        }
        state == LoadStateExhausted && list.isEmpty() -> scope.item(key = "paging") {
            EmptyStateContent(hasActiveFilters, showFilterChips) { screenState() }(this)
        }
    }
}
