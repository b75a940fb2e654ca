package app.reports.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.shop.ui2.SaleScreenContent2
import app.shop.ui2.SalesInfoContent

class DeviceCostListContent(
    private val deviceCount: Int,
    private val costCount: Int,
    private val expanded: Boolean,
    private val actions: ReportLine,
    private val devices: List<*>,
    private val visibleState: MutableState<*>,
    private val costs: List<*>,
) : (LazyListScope) -> Unit {
    /**
     * The main list item always comes first; each count item is added only when its count is above
     * zero.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = SaleScreenContent2(expanded, actions, devices, visibleState, costs))
        if (deviceCount > 0) {
            scope.item(content = SalesInfoContent(deviceCount, 2))
        }
        if (costCount > 0) {
            scope.item(content = SalesInfoContent(costCount, 3))
        }
    }
}
