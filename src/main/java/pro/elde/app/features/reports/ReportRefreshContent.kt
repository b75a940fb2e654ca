/*
 * Shows the report screen's scrolling body: a full-size LazyColumn whose items are all emitted by
 * reportItems from the loading, empty, range, error, shop, entries and currentShop inputs.
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

@Composable
internal fun BoxScope.ReportRefreshContent(
    loading: MutableState<*>,
    shop: ShopViewModel,
    entries: List<*>,
    currentShop: Shop,
    error: MutableState<*>,
    empty: MutableState<*>,
    range: MutableState<*>,
) {
    // The content lambda is remembered with loading, shop, entries and currentShop as keys, so it
    // is rebuilt only when one of those changes; error, empty and range are captured as the state
    // holders present when it was last built.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = remember<LazyListScope.() -> Unit>(loading, shop, entries, currentShop) {
            {
                reportItems(
                    loading,
                    empty,
                    range,
                    shop,
                    error,
                    entries,
                    currentShop,
                )
            }
        },
    )
}
