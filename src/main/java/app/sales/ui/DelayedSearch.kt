/*
 * Clears the search when the query is empty or the filter is null; otherwise waits 300 ms, then
 * runs the product search.
 */
package app.sales.ui

import kotlinx.coroutines.delay

private class DelayedSearch(private val query: String, private val filter: String?, private val viewModel: SalesViewModel) {
    suspend fun run() {
        if (query.isEmpty() || filter == null) viewModel.clearSearch()
        // Debounce typing before searching
        else { delay(300); viewModel.searchProducts(query, filter) }
    }
}
