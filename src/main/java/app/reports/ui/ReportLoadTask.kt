/*
 * Wraps a fetchExpenses call for one shop and month as a suspendable action, passing along the
 * loading flag and item list states it was built with.
 */
package app.reports.ui

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.fetchExpenses
import java.time.YearMonth

internal class ReportLoadTask(
    private val shop: Shop,
    private val month: YearMonth,
    private val isLoading: MutableState<Boolean>,
    private val items: MutableState<List<Expense>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        fetchExpenses(shop, month, isLoading, items)
    }
}
