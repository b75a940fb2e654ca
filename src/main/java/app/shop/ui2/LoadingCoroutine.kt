/*
 * Loads one device's details for a shop item as a suspend function object, raising a loading flag
 * around the call. The price, photo and favourite states are handed to loadDevice to fill in; the
 * class itself only manages isLoading.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkDevice
import pro.elde.app.features.network.NetworkItem

class LoadingCoroutine(
    private val isLoading: MutableState<Boolean>,
    private val shop: Shop,
    private val item: NetworkItem,
    private val repository: ShopViewModel,
    private val priceState: MutableState<NetworkDevice?>,
    private val photoState: MutableState<Boolean>,
    private val favoriteState: MutableState<Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As ShopTaskLambda (kind 5) launches it, with the compiled form's trailing continuation. */
    constructor(isLoading: MutableState<Boolean>, shop: Shop, item: NetworkItem, repository: ShopViewModel, priceState: MutableState<NetworkDevice?>, photoState: MutableState<Boolean>, favoriteState: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(isLoading, shop, item, repository, priceState, photoState, favoriteState)

    /**
     * The scope argument is not used; invoking the object just performs the load.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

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
        // Reached only if loadDevice returns normally; an exception or cancellation leaves
        // isLoading at true.
        isLoading.value = false
    }
}
