/*
 * Reloads the deal tab for the current page mode while a loading flag is raised. Invoke sets
 * loadingState and passes the shop, the refresh callback, the state holders, the type and filter
 * strings and the view model to loadMailbox. It clears the flag once that call returns.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.MailboxRow as DealRow
import pro.elde.app.features.network.loadTab as loadMailbox

class RefreshDealsLambda(
    private val loadingState: MutableState<Boolean>,
    private val modeState: MutableState<PageState>,
    private val shop: Shop,
    private val onRefresh: () -> Unit,
    private val dealsState: MutableState<Map<PageState, List<DealRow>>>,
    private val selectedState: MutableState<String?>,
    private val dealType: String,
    private val dealFilter: String,
    private val scope: ShopViewModel,
    private val refreshingState: MutableState<Boolean>,
    private val pageState: MutableState<DealRow?>,
    private val voteState: MutableState<DealRow?>
) : suspend (CoroutineScope) -> Unit {
    /** As ActionLambda2 builds it: the refresh callback as a Callback, and the compiled form's trailing continuation. */
    constructor(
        loadingState: MutableState<Boolean>, modeState: MutableState<PageState>, shop: Shop, onRefresh: app.functions.Callback,
        dealsState: MutableState<Map<PageState, List<DealRow>>>, selectedState: MutableState<String?>, dealType: String, dealFilter: String,
        scope: ShopViewModel, refreshingState: MutableState<Boolean>, pageState: MutableState<DealRow?>, voteState: MutableState<DealRow?>,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(loadingState, modeState, shop, { onRefresh() }, dealsState, selectedState, dealType, dealFilter, scope, refreshingState, pageState, voteState)

    /**
     * modeState is passed both as the holder and as its current value. The value is read once,
     * when the call is made.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        loadingState.value = true
        loadMailbox(
            shop,
            onRefresh,
            dealsState,
            selectedState,
            dealType,
            dealFilter,
            scope,
            refreshingState,
            modeState,
            pageState,
            voteState,
            modeState.value,
            false
        )
        // If loadMailbox throws or the coroutine is cancelled, this line is not reached and
        // loadingState keeps the value true.
        loadingState.value = false
    }
}
