/*
 * Fills a BoxScope with a full-size, padded LazyColumn whose items come from a ShopListContent
 * built from the constructor's inputs. The content object is memoised with remember, so
 * recompositions reuse it until one of its keys changes, and LazyColumn keeps receiving the same
 * content builder meanwhile.
 */
package app.shop.stock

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
import app.shop.CatalogViewModel
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

class ShopRefreshContent(
    private val refreshState: MutableState<Boolean>,
    private val session: ShopViewModel,
    private val loadingState: MutableState<Boolean>,
    private val isLoss: Boolean,
    private val amount: Double?,
    private val revenue: Double,
    private val salesCount: Int,
    private val accessoryCount: Int,
    private val summaryState: MutableState<SummaryInfo>,
    private val items: List<Shop>,
    private val shop: Shop?,
    private val pricing: CatalogViewModel,
    private val entries: List<Shop>,
    private val onRefresh: (Shop) -> Unit,
    private val extraState: MutableState<*>,
    private val headerState: MutableState<*>,
    private val footerState: MutableState<*>,
    private val emptyState: MutableState<*>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // The list content is rebuilt only when one of these inputs changes.
        val listContent = remember(
            refreshState, session, loadingState, isLoss, amount, revenue, salesCount, accessoryCount,
            summaryState, items, shop, pricing, entries, onRefresh
        ) {
            // remember compares keys with equals, so a new items list with equal elements does not
            // rebuild this. extraState, headerState, footerState and emptyState are passed in but
            // are not keys, so replacing only one of those state objects keeps content built with
            // the previous one.
            ShopListContent(
                session, refreshState, loadingState, isLoss, amount, revenue, salesCount, accessoryCount,
                extraState, summaryState, items, shop, pricing, headerState, footerState, emptyState, entries, onRefresh
            )
        }
        // The memoised content is handed over unchanged, so the list's item definitions are
        // rebuilt only when a remember key changes.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = listContent
        )
    }

}
