/*
 * Wraps the sales list in a pull-to-refresh container. Only isRefreshing and onRefresh go to
 * PullToRefreshBox. Every other parameter is handed unchanged, in declaration order, to
 * salesListItems inside a padded LazyColumn.
 */
package pro.elde.app.features.sales

import I7.x_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.PullToRefreshBox
import app.sales.ui.SalesViewModel

/**
 * The five MutableState<Boolean> arguments come from the caller, and the same instances are passed
 * on, so this function keeps no state of its own.
 */
@Composable
internal fun SalesPullToRefreshContent(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    salesMoreState: MutableState<Boolean>,
    hasMoreSales: Boolean,
    soloMoreState: MutableState<Boolean>,
    hasMoreSolo: Boolean,
    sales: List<sh.elde.foundation.domain.model.Sale>,
    error: String?,
    coroutineScope: x_2,
    listState: SalesViewModel,
    moreError: String?,
    loadingMore: Boolean,
    solo: List<pro.elde.app.features.accessories.ProductSaleRow>,
    moreState: MutableState<Boolean>,
    pullState: MutableState<Boolean>,
    refreshState: MutableState<Boolean>,
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Arguments are positional and many share a type (five MutableState<Boolean>, three
            // Boolean, two String?), so salesListItems must keep this exact order; a swap would
            // still compile.
            salesListItems(
                salesMoreState,
                hasMoreSales,
                soloMoreState,
                hasMoreSolo,
                sales,
                error,
                coroutineScope,
                listState,
                moreError,
                loadingMore,
                solo,
                moreState,
                pullState,
                refreshState,
            )
        }
    }
}
