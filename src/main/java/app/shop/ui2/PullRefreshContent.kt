/*
 * Lays out the deal list in a full-size LazyColumn and passes every argument on to dealListItems.
 * Because it has a BoxScope receiver, it can only be called inside a Box content block. The twelve
 * states are typed Any? here and are handed on unchanged.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel as ShopSession

@Composable
private fun BoxScope.PullRefreshContent(
    filtered: List<DealListing>, shop: Shop, scope: CoroutineScope,
    session: ShopSession, onRefresh: () -> Unit,
    shopKey: String, shopName: String,
    query: MutableState<Any?>, items: MutableState<Any?>,
    selected: MutableState<Any?>, editing: MutableState<Any?>,
    confirming: MutableState<Any?>, busy: MutableState<Any?>,
    phones: MutableState<Any?>, completing: MutableState<Any?>,
    orderStatus: MutableState<Any?>, progress: MutableState<Any?>,
    message: MutableState<Any?>, result: MutableState<Any?>,
) {
    // The content gets 16 dp padding on every side and 10 dp between items.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The positional order here, with states first and then scope, key, name, list, refresh
        // callback, session and shop, differs from this function's parameters, so both must be
        // kept in step.
        dealListItems(
            query, items, selected, editing, confirming, busy,
            phones, completing, orderStatus, progress, message, result,
            scope, shopKey, shopName, filtered, onRefresh, session, shop,
        )
    }
}
