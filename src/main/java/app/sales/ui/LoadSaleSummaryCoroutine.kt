package app.sales.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs the accessory page, the product page and the range summary of one sale in parallel
 * and returns the three results together, in that order.
 */
private suspend fun loadSaleSummary(
    saleId: String,
    day: DayRange,
    accessoryLimit: Int,
    productLimit: Int,
) = coroutineScope {
    // All three requests start before any await, so total wait is the slowest one, not the sum.
    val accessoriesDeferred = async { SalesViewModel.fetchSalesPage(saleId, day, 0, accessoryLimit) }
    val productsDeferred = async { SalesViewModel.fetchProductSalesPage(saleId, day, 0, productLimit) }
    val summaryDeferred = async { SalesViewModel.fetchSalesRangeSummary(saleId, day) }

    // If any request throws, coroutineScope cancels the others and rethrows.
    val accessories = accessoriesDeferred.await()
    val products = productsDeferred.await()
    val summary = summaryDeferred.await()
    Triple(accessories, products, summary)
}
