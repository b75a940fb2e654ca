/*
 * Suspends while the view model's loadMoreSales runs and adds no other logic.
 */
package app.sales.ui

internal class SalesReloadTask(private val viewModel: SalesViewModel) {
    suspend fun run() {
        viewModel.loadMoreSales()
    }
}
