/*
 * Serves one expense row as a single-argument function with two roles, picked by kind. With kind 0
 * it is a swipe-to-dismiss confirmation check. With any other kind it is a semantics block that
 * adds a custom accessibility action built from the same view model, expense, scope and states.
 */
package app.reports.ui

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import app.account.ui.ScreenLaunchAction
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.saveExpense
import kotlinx.coroutines.CoroutineScope

internal class ExpenseSwipeHandler(
    private val viewModel: ShopViewModel,
    private val expense: Expense,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<List<Expense>>,
    private val errorState: MutableState<String?>,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The casts throw if the argument does not match the role: kind 0 needs a
        // SwipeToDismissBoxValue, and any other kind needs a SemanticsPropertyReceiver.
        return when (kind) {
            0 -> {
                val state = p1 as SwipeToDismissBoxValue
                if (state == SwipeToDismissBoxValue.EndToStart){
                    // Read-only access gets a subscription check instead of the saveExpense call.
                    if (viewModel.isReadOnlyAccess()) viewModel.checkSubscription() else saveExpense(scope, isLoading, errorState, expense)
                }
                // False is returned for every swipe direction, so the dismiss is always refused
                // and the row stays in place.
                false
            }
            else -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.customActions = listOf(CustomAccessibilityAction("Sil", ScreenLaunchAction(viewModel,expense,scope,isLoading,errorState)))
                Unit
            }
        }
    }
}
