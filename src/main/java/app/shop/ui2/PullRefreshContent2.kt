/*
 * Builds the content lambda for a pull-to-refresh box: a LazyColumn filling the box, with 16 dp
 * padding and 10 dp between rows. Its rows come from a PullRefreshRows instance remembered across
 * recompositions, so the same row builder is reused until one of its key inputs changes.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

// Content of the pull-to-refresh box: a padded, full-size list whose rows are rebuilt when the inputs change.
fun pullRefreshContent(
    kind: Int,
    items: MutableState<Any?>,
    isRefreshing: MutableState<Boolean>,
    pageIndex: MutableState<Int>,
    session: MutableState<Any?>,
    loadingState: MutableState<Any?>,
    scope: CoroutineScope,
    listItems: List<Any?>,
    viewModel: ShopViewModel,
    shop: Shop,
    isNetwork: Boolean,
): @Composable BoxScope.() -> Unit = {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = remember(shop, listItems, isNetwork, kind, scope, viewModel) {
            // Only shop, listItems, isNetwork, kind, scope and viewModel are remember keys,
            // compared by equality. The MutableState holders captured here stay in use until one
            // of those keys changes, even if the caller passes new holder objects.
            PullRefreshRows(
                kind,
                items,
                isRefreshing,
                pageIndex,
                session,
                loadingState,
                scope,
                listItems,
                viewModel,
                shop,
                isNetwork,
            )
        },
    )
}
