package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel as ShopSession
import pro.elde.app.features.network.completePendingOrders

internal class NetworkRefreshTask(
    private val shop: Shop,
    private val onSeedNetwork: () -> Unit,
    private val shopKey: String, private val shopName: String,
    private val phones: MutableState<List<Any>>,
    private val completing: MutableState<Boolean>,
    private val orderStatus: MutableState<Pair<Int, String>?>,
    private val session: ShopSession,
    private val progress: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val result: MutableState<Any?>,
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
