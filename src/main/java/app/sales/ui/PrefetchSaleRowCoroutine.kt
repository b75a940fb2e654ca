package app.sales.ui

import pro.elde.app.features.sales.SaleRow

/** Loads the product sales of one row when a [SalesViewModel] is present. */
private suspend fun prefetchSaleRow(
    accessoryList: SalesViewModel?,
    r: SaleRow,
) {
    // With no view model the call does nothing.
    if (accessoryList != null) {
        accessoryList.loadProductSales(r.id)
    }
}

/** The sale sheet's effect (SaleRowSheet's loader): loads the sale's accessory lines. */
@Suppress("UNUSED_PARAMETER")
fun SaleItemsLoader(viewModel: SalesViewModel?, row: SaleRow, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { prefetchSaleRow(viewModel, row) }
