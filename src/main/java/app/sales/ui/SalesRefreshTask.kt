/*
 * Delegates to the view model's loadMoreSales and suspends until it returns.
 */
package app.sales.ui

internal class SalesRefreshTask(private val viewModel: SalesViewModel) {
    suspend fun run() {
        viewModel.loadMoreSales()
    }
}
