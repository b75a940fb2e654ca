package app.shop.ui

import state.ValueHolder as g0_2
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.accessories.Product
import app.shop.ui.ProductRpcApi as AccessoryLookup

class ProductLoadCoroutine(
    @JvmField val productState: g0_2,
    @JvmField val listState: g0_2,
) {
    // Loads the list for the current product; a failed load leaves the state unchanged
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any Throwable from the lookup, including a failed cast, is turned into null.
        val list = try {
            AccessoryLookup.load((productState.value as Product).id) as List<*>?
        } catch (e: Throwable) {
            null
        }
        // A null result keeps the previous list, so the UI does not blank on error.
        if (list != null) {
            listState.value = list
        }
    }
}
