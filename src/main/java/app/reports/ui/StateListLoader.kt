/*
 * Sets the given Compose state to branch comparison rows when enabled and a query is present, and
 * otherwise to an empty list. load suspends, so it must be called from a coroutine.
 */
package app.reports.ui

import androidx.compose.runtime.MutableState
import pro.elde.app.features.reports.BranchComparison as BranchRow

class StateListLoader(
    private val enabled: Boolean,
    private val query: String?,
    private val limit: Int,
    private val target: MutableState<List<BranchRow>>,
) {
    suspend fun load() {
        target.value = if (enabled && query != null) {
            AccountingCsvExport.loadBranchComparison(query, limit)
        } else {
            emptyList()
        }
    }
}
