/*
 * Reloads one shop's expenses for one month into expenseListState by delegating to fetchExpenses,
 * with errorState as its last argument. It is a suspending function of a CoroutineScope, so it can
 * be launched as is. The scope is ignored.
 */
package app.reports.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.fetchExpenses
import java.time.YearMonth

class ReportsRefreshJob(
    private val shop: Shop,
    private val month: YearMonth,
    private val expenseListState: MutableState<List<Expense>>,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** The launched form (app/account/ui/AccountCallback, kind 8). */
    constructor(shop: Shop, month: YearMonth, list: MutableState<List<Expense>>, error: MutableState<String?>, completion: kotlin.coroutines.Continuation<*>?) : this(shop, month, list, error)

    override suspend operator fun invoke(scope: CoroutineScope) {
        fetchExpenses(shop, month, expenseListState, errorState)
    }
}
