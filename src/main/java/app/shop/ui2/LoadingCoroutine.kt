package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkDevice
import pro.elde.app.features.network.NetworkItem

private class LoadingCoroutine(
    private val isLoading: MutableState<Boolean>,
    private val shop: Shop,
    private val item: NetworkItem,
    private val repository: ShopViewModel,
    private val priceState: MutableState<NetworkDevice?>,
    private val photoState: MutableState<Boolean>,
    private val favoriteState: MutableState<Boolean>,
) {
    /**
     * If loadDevice throws, isLoading stays true because the reset is not in a finally block.
     */
    suspend fun run() {
        isLoading.value = true
        app.branches.ui.loadDevice(
            shop,
            item,
            repository,
            priceState,
            photoState,
            favoriteState
        )
        isLoading.value = false
    }
}
