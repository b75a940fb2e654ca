package app.account.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.saveExpense

/**
 * The expense row's "Sil" accessibility action (ExpenseSwipeHandler's semantics): what its swipe does, the read-only
 * access checking the subscription instead.
 */
class ScreenLaunchAction(
    private val viewModel: ShopViewModel,
    private val expense: Expense,
    private val scope: CoroutineScope,
    private val list: MutableState<List<Expense>>,
    private val error: MutableState<String?>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (viewModel.isReadOnlyAccess()) viewModel.checkSubscription() else saveExpense(scope, list, error, expense)
        return true
    }
}
