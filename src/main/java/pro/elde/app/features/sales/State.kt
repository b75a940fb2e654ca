/*
 * Immutable snapshot of sales, search and loading status. Every field except period and range has
 * a default, so a new State needs only those two and starts with empty lists, no summary, null
 * errors and every flag false.
 */
package pro.elde.app.features.sales

import sh.elde.foundation.domain.model.Sale
import app.sales.ui.DateRangePreset
import app.sales.ui.DayRange

data class State(
    val sales: List<Sale> = emptyList(),
    val solo: List<Sale> = emptyList(),
    val bundled: Map<String, List<Sale>> = emptyMap(),
    val summary: SalesRangeSummary? = null,
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val error: String? = null,
    val moreError: String? = null,
    val salesMore: Boolean = false,
    val soloMore: Boolean = false,
    val period: DateRangePreset,
    val range: DayRange,
    val searchQuery: String = "",
    val searchSales: List<Sale> = emptyList(),
    val searchSolo: List<Sale> = emptyList(),
    val searching: Boolean = false,
    val searchError: String? = null,
)
