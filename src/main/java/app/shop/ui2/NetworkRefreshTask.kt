package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel as ShopSession
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.reloadTabs as completePendingOrders

internal class NetworkRefreshTask(
    private val shop: Shop,
    private val onSeedNetwork: () -> Unit,
    private val shopKey: String, private val shopName: String,
    private val phones: MutableState<Map<LabelType, List<MailboxRow>>>,
    private val completing: MutableState<LabelType>,
    private val orderStatus: MutableState<String?>,
    private val session: ShopSession,
    private val progress: MutableState<Boolean>,
    private val message: MutableState<MailboxRow?>,
    private val result: MutableState<MailboxRow?>,
) {
    /**
     * Hands all constructor state to completePendingOrders in one call; this class itself adds no
     * logic.
     */
    suspend fun run() {
        completePendingOrders(
            onSeedNetwork, phones, completing, shop, orderStatus,
            shopKey, shopName, session, progress, message, result,
        )
    }
}
