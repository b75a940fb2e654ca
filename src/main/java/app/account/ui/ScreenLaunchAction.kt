package app.account.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.saveExpense

/**
 * The expense row's "Sil" accessibility action (ExpenseSwipeHandler's semantics): what its swipe does, the read-only
 * access checking the subscription instead. Kind 7 (NetworkItemContentLambda, the listing request dialog's "N kefile sor"):
 * the dialog closed, then the request for the listing sent, its busy flag up while it runs.
 */
class ScreenLaunchAction(
    private val viewModel: ShopViewModel?,
    private val expense: Expense?,
    private val scope: CoroutineScope,
    private val list: MutableState<*>,
    private val error: MutableState<*>,
    private val request: Function2<*, *, *>? = null,
    private val item: NetworkItem? = null,
) : n6.a_2<Boolean> {
    /** Kind 7, as NetworkItemContentLambda builds it: [busy] up while [request] (a suspend call of the listing) runs, [dialog] closed first. */
    constructor(
        scope: CoroutineScope, busy: MutableState<*>, request: Function2<*, *, *>, item: NetworkItem, dialog: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(null, null, scope, busy, dialog, request, item)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Boolean {
        if (item != null) {
            (error as MutableState<Boolean>).value = false
            scope.launch {
                (list as MutableState<Boolean>).value = true
                try {
                    (request as suspend (NetworkItem) -> Any?)(item)
                } finally {
                    list.value = false
                }
            }
            return true
        }
        if (viewModel!!.isReadOnlyAccess()) {
            viewModel.checkSubscription()
        } else {
            saveExpense(scope, list as MutableState<List<Expense>>, error as MutableState<String?>, expense!!)
        }
        return true
    }
}
