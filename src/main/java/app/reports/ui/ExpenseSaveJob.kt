package app.reports.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.Expense
import java.time.LocalDate
import kotlin.coroutines.Continuation

/**
 * The expense form's save as ExpenseSaveAction launches it: [ExpenseSaveTask] with the form's states in the action's
 * order (the amount, then the error's state before the fields; the new row's id after the note). The trailing
 * continuation is the compiled lambda's own and goes unused.
 */
internal class ExpenseSaveJob(
    expense: Expense?, onSuccess: () -> Unit, onComplete: () -> Unit, isLoading: MutableState<Boolean>, shop: Shop, amount: Long,
    errorMessage: MutableState<String?>, category: MutableState<ExpenseCategory>, date: MutableState<LocalDate>,
    note: MutableState<String>, expenseId: String, recurring: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    private val task = ExpenseSaveTask(expense, onSuccess, onComplete, isLoading, shop, amount, category, date, note, recurring, expenseId, errorMessage)

    override suspend fun invoke(scope: CoroutineScope) = task()
}
