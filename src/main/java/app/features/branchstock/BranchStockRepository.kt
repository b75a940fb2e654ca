package app.features.branchstock

/**
 * Reads every row of a paged query: asks for pages of [PAGE] rows (row offsets from and to, both inclusive)
 * until a page comes back short. The exports read through it; [secondary] is the same reader.
 */
object BranchStockRepository {
    private const val PAGE = 1000L

    val secondary: BranchStockRepository get() = this

    suspend fun <T> fetchAllRows(page: suspend (from: Long, to: Long) -> List<T>): List<T> {
        val all = ArrayList<T>()
        while (true) {
            val rows = page(all.size.toLong(), all.size + PAGE - 1)
            all += rows
            if (rows.size < PAGE) return all
        }
    }
}
