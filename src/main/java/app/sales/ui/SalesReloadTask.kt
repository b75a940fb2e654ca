package app.sales.ui

private class SalesReloadTask(private val viewModel: SalesViewModel) {
    suspend fun run() {
        // Same call as the refresh task; this loads further sales rather than reloading.
        viewModel.loadMoreSales()
    }
}
