/*
 * Keeps the mailbox current by calling loadTab repeatedly from a suspend loop, passing the current
 * order type on every call.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.loadTab as loadMailbox
import pro.elde.app.features.network.MailboxRow as LabelDto
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Reloads the mailbox every 20 seconds, starting after the first wait
suspend fun DealPollLoop(
    orderType: MutableState<LabelType>,
    provider: Shop,
    onComplete: () -> Unit,
    deals: MutableState<Map<LabelType, List<LabelDto>>>,
    transactionType: MutableState<TransactionType?>,
    counterparty: String?,
    tradeStatus: String?,
    shopViewModel: ShopViewModel,
    pendingTransactions: MutableState<Boolean>,
    hasMoreInitial: MutableState<LabelDto?>,
    isLoadY: MutableState<LabelDto?>,
) {
    val onPollStart: Duration = 20000.milliseconds
    val onPollStartMs = onPollStart.inWholeMilliseconds
    // The loop has no exit condition. It ends only when the calling coroutine is cancelled, which
    // delay observes, or when loadMailbox throws, because nothing here catches the exception.
    while (true) {
        // Each wait begins only after loadMailbox returns, so successive loads start 20 seconds
        // plus the load time apart.
        delay(onPollStartMs)
        // orderType.value is read on every pass, so a changed order type takes effect from the
        // next reload.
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
