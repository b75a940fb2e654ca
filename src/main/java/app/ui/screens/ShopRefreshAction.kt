package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mailbox.MailboxTab
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.reloadTabs

/**
 * The network mailbox's reload (NetworkMailboxDialog's "Yenile", as the pull of its list in ShopScreenContent2's mode 1): [refreshing] is on
 * while every tab loaded so far is fetched again (reloadTabs).
 */
@Suppress("UNCHECKED_CAST")
fun ShopRefreshAction(
    scope: CoroutineScope,
    refreshing: MutableState<*>,
    tab: MutableState<*>,
    shop: Shop,
    onChanged: () -> Unit,
    rows: MutableState<*>,
    error: MutableState<*>,
    openSaleId: String?,
    openSection: String?,
    app: ShopViewModel,
    linkHandled: MutableState<*>,
    deliveryRow: MutableState<*>,
    detailRow: MutableState<*>,
): () -> Unit = {
    scope.launch {
        (refreshing as MutableState<Boolean>).value = true
        try {
            reloadTabs(
                onChanged, rows as MutableState<Map<MailboxTab, List<MailboxRow>>>, tab as MutableState<MailboxTab>, shop,
                error as MutableState<String?>, openSaleId, openSection, app, linkHandled as MutableState<Boolean>,
                deliveryRow as MutableState<MailboxRow?>, detailRow as MutableState<MailboxRow?>,
            )
        } finally {
            refreshing.value = false
        }
    }
}
