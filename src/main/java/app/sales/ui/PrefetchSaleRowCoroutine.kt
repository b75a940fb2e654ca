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
