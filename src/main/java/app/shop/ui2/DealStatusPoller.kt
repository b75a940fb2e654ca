/*
 * Runs a single mailbox reload for the current order type when deals already exist, passing its
 * arguments to loadMailbox in the same order that DealPollLoop does.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.loadTab as loadMailbox
import pro.elde.app.features.network.MailboxRow as LabelDto

/**
 * Loads the mailbox once, but only when there are deals in the state.
 */
suspend fun DealStatusPoller(
    deals: MutableState<Map<LabelType, List<LabelDto>>>,
    orderType: MutableState<LabelType>,
    provider: Shop,
    onComplete: () -> Unit,
    transactionType: MutableState<TransactionType?>,
    counterparty: String?,
    tradeStatus: String?,
    shopViewModel: ShopViewModel,
    pendingTransactions: MutableState<Boolean>,
    hasMoreInitial: MutableState<LabelDto?>,
    isLoadY: MutableState<LabelDto?>,
) {
    // An empty map means loadMailbox is not called at all, so none of the passed states or
    // onComplete reach it.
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
