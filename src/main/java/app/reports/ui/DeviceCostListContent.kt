/*
 * Fills a lazy list with a footer item built from the report lines, visibility flag and cost
 * columns, then one summary item for devices and one for costs, each only when its count is above
 * zero.
 */
package app.reports.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.shop.ui2.stockReportFooter
import report.ReportColumn
import app.shop.ui2.SalesInfoContent

class DeviceCostListContent(
    private val deviceCount: Int,
    private val costCount: Int,
    private val expanded: Boolean,
    private val actions: ReportLine?,
    private val devices: List<*>,
    private val visibleState: MutableState<*>,
    private val costs: List<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // These casts are unchecked, so element types are not verified here; a wrong element fails
        // only when the footer reads it.
        @Suppress("UNCHECKED_CAST")
        scope.item(content = stockReportFooter(expanded, actions, devices as List<ReportLine>, visibleState as MutableState<Boolean>, costs as List<ReportColumn>))
        if (deviceCount > 0) {
            scope.item { SalesInfoContent(deviceCount, 2).invoke(this) }
        }
        if (costCount > 0) {
            scope.item { SalesInfoContent(costCount, 3).invoke(this) }
        }
    }
}
