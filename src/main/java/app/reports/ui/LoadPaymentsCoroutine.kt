/*
 * A suspend function hands the shop and five Compose states to loadReport, passing them in the
 * order loadReport expects, so the report, loading and error states are updated inside that call.
 * The class holds the same states and the shop, so the load can be handed around as a suspending
 * lambda on a coroutine scope and run later.
 */
package app.reports.ui

import java.time.YearMonth
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.ShopReport
import pro.elde.app.features.reports.loadReport

// Coroutine body that loads the shop report into the given states.
suspend fun loadPaymentsCoroutine(
    shop: Shop,
    orgId: androidx.compose.runtime.MutableState<String?>,
    month: androidx.compose.runtime.MutableState<ReportPeriod>,
    report: androidx.compose.runtime.MutableState<ShopReport?>,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    error: androidx.compose.runtime.MutableState<String?>
) = loadReport(month, orgId, report, error, loading, shop)

/** [loadPaymentsCoroutine] as ShopTaskLambda (kind 6) launches it: the states, the compiled continuation (unused), then the shop. */
class LoadPaymentsCoroutine(
    private val orgId: androidx.compose.runtime.MutableState<String?>,
    private val month: androidx.compose.runtime.MutableState<ReportPeriod>,
    private val report: androidx.compose.runtime.MutableState<ShopReport?>,
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val error: androidx.compose.runtime.MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val shop: Shop,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The scope argument is not read, so the load runs in whichever coroutine invokes this lambda
    // and finishes when loadReport returns.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadPaymentsCoroutine(shop, orgId, month, report, loading, error)
    }
}
