/*
 * Loads the shop's stale devices into staleState. On failure, it stores a readable error and
 * clears the list.
 */
package app.shop.ui2

import accessories.dialogs.toUserMessage
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import pro.elde.app.core.Shop
import pro.elde.app.features.network.StaleDevice

class ShopListLoader(
    private val shop: Shop,
    private val staleState: MutableState<List<StaleDevice>>,
    private val errorState: MutableState<String?>,
) {
    suspend fun load()
    {
        try {
            staleState.value = NetworkService.getStaleDevices(shop.shopId)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not shown as an error.
            throw e
        } catch (e: Exception) {
            errorState.value = e.toUserMessage()
            // The list is emptied so that devices from an earlier load are not shown next to the
            // error.
            staleState.value = emptyList()
        }
    }
}
