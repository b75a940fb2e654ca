package pro.elde.app.features.sales

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sales.ui.SaleGrouping
import app.sales.ui.SalesViewModel
import app.sales.ui.salesItemsList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.features.accessories.ProductSaleRow

/**
 * The sales list's items: the load error with a retry, the sales and the accessories sold on their own merged by
 * sale time (the sales tab's rows, app.sales.ui.salesItemsList), and the "more" row while either list has pages left.
 * [salesMoreState] and [soloMoreState] record which list a "more" tap asked for, [moreState] is set while that page
 * loads and [refreshState] while a retry reloads.
 */
fun LazyListScope.salesListItems(
    salesMoreState: MutableState<Boolean>,
    hasMoreSales: Boolean,
    soloMoreState: MutableState<Boolean>,
    hasMoreSolo: Boolean,
    sales: List<SaleRow>,
    error: String?,
    coroutineScope: CoroutineScope,
    listState: SalesViewModel,
    moreError: String?,
    loadingMore: Boolean,
    solo: List<ProductSaleRow>,
    moreState: MutableState<Boolean>,
    pullState: MutableState<Boolean>,
    refreshState: MutableState<Boolean>,
) {
    if (error != null) {
        item {
            Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(vertical = 8.dp))
            TextButton(
                enabled = !refreshState.value,
                onClick = {
                    refreshState.value = true
                    coroutineScope.launch {
                        try { listState.refresh() } finally { refreshState.value = false }
                    }
                },
            ) { Text("Tekrar dene") }
        }
    }
    salesItemsList(
        SaleGrouping.combineSales(sales, solo, listState.state.value.saleAccessories),
        { _, _ -> },
        { },
        { },
    )
    if (hasMoreSales || hasMoreSolo) {
        item {
            Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
                if (loadingMore || moreState.value) {
                    CircularProgressIndicator(Modifier.size(22.dp), strokeWidth = 2.dp)
                } else {
                    TextButton(onClick = {
                        salesMoreState.value = hasMoreSales
                        soloMoreState.value = hasMoreSolo
                        moreState.value = true
                        coroutineScope.launch {
                            try { listState.loadMoreSales() } finally { moreState.value = false }
                        }
                    }) { Text("Daha fazla göster") }
                }
            }
        }
    }
    if (moreError != null) {
        item { Text(moreError, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(vertical = 8.dp)) }
    }
}
