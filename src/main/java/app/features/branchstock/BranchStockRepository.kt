package app.features.branchstock

/**
 * Reads every row of a query that the backend serves a page at a time: asks for rows 0..999, 1000..1999, ...
 * until a page comes back short (PostgREST serves at most 1000 rows an answer). The exports call it, some
 * through [secondary], which is the same reader.
 */
object BranchStockRepository {
    private const val PAGE_SIZE = 1000L

    val secondary: BranchStockRepository get() = this

    suspend fun <T> fetchAllRows(page: suspend (from: Long, to: Long) -> List<T>): List<T> {
        val rows = ArrayList<T>()
        var from = 0L
        while (true) {
            val chunk = page(from, from + PAGE_SIZE - 1)
            rows += chunk
            if (chunk.size < PAGE_SIZE) return rows
            from += PAGE_SIZE
        }
    }
}
