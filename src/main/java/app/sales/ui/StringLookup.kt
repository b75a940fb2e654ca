/*
 * Runs a sales search for the query and skips it when the query is null.
 */
package app.sales.ui

private class StringLookup(private val query: String?, private val viewModel: SalesViewModel) {
    suspend fun run() {
        query?.let { viewModel.searchSales(query) }
    }
}
