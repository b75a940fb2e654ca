package pro.elde.app.features.reports

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.reports.ui.DeleteExpenseJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import java.time.YearMonth

/** The expense list's swipe (ExpenseSwipeHandler, ScreenLaunchAction): [expense] is deleted and leaves [list]; a failure goes to [error]. */
fun saveExpense(scope: CoroutineScope, list: MutableState<List<Expense>>, error: MutableState<String?>, expense: Expense) {
    scope.launch { DeleteExpenseJob(expense, list, error)(this) }
}

/** The month's expenses into [list] while [loading] is up, as ReportLoadTask calls it (a failure keeps the last list). */
suspend fun fetchExpenses(shop: Shop, month: YearMonth, loading: MutableState<Boolean>, list: MutableState<List<Expense>>) {
    loading.value = true
    try {
        fetchExpenses(shop, month, list, mutableStateOf(null))
    } finally {
        loading.value = false
    }
}
