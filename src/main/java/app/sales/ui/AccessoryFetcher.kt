/*
 * Calls SalesRepository.fetch on the IO dispatcher, passing a fixed 0 before limit.
 */
package app.sales.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchAccessories(query: String, filter: SaleFilter, limit: Int) =
    withContext(Dispatchers.IO) {
        SalesRepository.fetch(query, filter, 0, limit)
    }
