package app.sales.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Any failure while loading yields an empty list.
internal suspend fun loadAccessoryList(query: String, filter: SaleFilter, limit: Int) =
    withContext(Dispatchers.IO) {
        // Always starts at offset 0, so only the first limit rows are returned.
        runCatching { SalesRepository.fetchList(query, filter, 0, limit) }.getOrElse { emptyList() }
    }
