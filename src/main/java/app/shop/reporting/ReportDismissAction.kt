package app.shop.reporting

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.reports.ui.ReportPeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.ShopReport
import pro.elde.app.features.reports.loadReport

/**
 * Closes the report's sheet (app.shop.ui2.DialogContentRenderer, mode 2) and reloads the report through loadReport:
 * the tab goes back to the first, the loading flag (which, with a loaded report, shows the sheet) goes false.
 */
@Suppress("UNCHECKED_CAST")
internal class ReportDismissAction(
    private val scope: CoroutineScope,
    private val tab: MutableIntState,
    private val shop: Shop,
    private val period: MutableState<Any?>,
    private val loadedKey: MutableState<Any?>,
    private val report: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val loading: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        tab.intValue = 0
        loading.value = false
        scope.launch {
            loadReport(
                period as MutableState<ReportPeriod>,
                loadedKey as MutableState<String?>,
                report as MutableState<ShopReport?>,
                error as MutableState<String?>,
                loading as MutableState<Boolean>,
                shop,
            )
        }
    }
}
