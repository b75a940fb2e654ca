package app.shop.ui2

import androidx.compose.runtime.MutableState
import accessories.dialogs.ErrorFormatter
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkSaleRow
import pro.elde.app.features.network.loadSaleRows as fetchMailbox

private class NetworkRefreshJob(
    private val refreshAction: suspend () -> Unit,
    private val notifier: ShopViewModel,
    private val loading: MutableState<Boolean>,
    private val shop: Shop,
    private val sellerKey: String,
    private val errorState: MutableState<List<NetworkSaleRow>?>,
) {
    /**
     * A failure in either step goes to a message instead of errorState; loading is reset after a
     * caught Exception.
     */
    suspend fun run() {
        loading.value = true
        try {
            refreshAction()
            // The mailbox is fetched only after refreshAction returns without throwing.
            fetchMailbox(shop, sellerKey, errorState)
        } catch (e: java.lang.Exception) {
            notifier.showMessage(ErrorFormatter.format(e))
        }
        loading.value = false
    }
}
