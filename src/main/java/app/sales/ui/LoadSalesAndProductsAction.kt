package app.sales.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonObject
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow

/**
 * Runs the sales search and the product sales search concurrently with the
 * same parameters and returns both lists.
 */
class LoadSalesAndProductsAction(
    private val params: JsonObject,
) {
    suspend operator fun CoroutineScope.invoke(): Pair<List<SaleRow>, List<ProductSaleRow>> {
        // Both calls start before either is awaited, so they run at the same time within the
        // caller's scope.
        val salesJob = async { SearchSalesAction(params = params).invoke() }
        val productsJob = async { SearchProductSalesAction(params = params).invoke() }
        // If either call fails, the await rethrows and the other result is dropped.
        return salesJob.await() to productsJob.await()
    }
}
