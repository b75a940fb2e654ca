package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.loadMailbox

/**
 * Loads the mailbox once, but only when there are deals in the state.
 */
suspend fun DealStatusPoller(
    deals: MutableState<Map<String?, List<LabelDto>>>,
    orderType: MutableState<LabelType?>,
    provider: Shop?,
    onComplete: (() -> Unit)?,
    transactionType: MutableState<TransactionType?>,
    counterparty: String?,
    tradeStatus: String?,
    shopViewModel: ShopViewModel,
    pendingTransactions: MutableState<Set<String>>,
    hasMoreInitial: MutableState<Boolean>,
    isLoadY: MutableState<Boolean>,
) {
    // An empty map skips the call entirely, so nothing is loaded until some deal is present; the
    // final true and the current orderType value are passed the same way as in DealPollLoop.
    if (deals.value.isNotEmpty()) {
        loadMailbox(
            provider,
            onComplete,
            deals,
            transactionType,
            counterparty,
            tradeStatus,
            shopViewModel,
            pendingTransactions,
            orderType,
            hasMoreInitial,
            isLoadY,
            orderType.value,
            true,
        )
    }
}
