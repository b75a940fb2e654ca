/*
 * Runs one debounced candidate fetch for a shop. After a 250 ms pause it queries the network
 * repository with the current phone query, then writes either the result or a formatted error into
 * the shared Compose states.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import pro.elde.app.core.Shop
import accessories.dialogs.ErrorFormatter

private class FetchCoroutine(
    private val shop: Shop,
    private val phoneQuery: MutableState<String>,
    private val phoneList: MutableState<List<Any>?>,
    private val errorMessage: MutableState<String?>,
) {
    suspend fun run() {
        // Debounce before querying.
        delay(250)
        try {
            // The query is read after the delay, so edits made during the pause are used.
            phoneList.value = NetworkRepository.instance.fetchCandidates(shop.shopId, phoneQuery.value)
            errorMessage.value = null
        } catch (error: CancellationException) {
            // Cancellation must propagate.
            throw error
        } catch (error: Exception) {
            errorMessage.value = ErrorFormatter.format(error)
            // A failure keeps any earlier list; only a list that is still null becomes empty.
            if (phoneList.value == null) phoneList.value = emptyList()
        }
    }

}
