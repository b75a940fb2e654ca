/*
 * Fetches the product again by the id in productState, removes it through the repository, shows a
 * success message and then calls onRemoved; any other failure is shown as a formatted error
 * message instead.
 */
package app.shop.ui

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * Removes the product in productState, reporting the outcome through session.showMessage.
 */
class ProductRemovalJob(
    private val repository: ProductsViewModel,
    private val session: ShopViewModel,
    private val onRemoved: () -> Unit,
    private val productState: MutableState<Product>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The product is looked up by id rather than taken from productState directly, so
            // removal acts on the fetched copy.
            val product = ProductRpcApi.findProductsById(productState.value.id)
            repository.remove(product)
            session.showMessage("Listeden kaldırıldı")
            onRemoved.invoke()
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; otherwise the Exception
            // handler below would catch it and show it as an error.
            throw error
        } catch (error: Exception) {
            session.showMessage(ErrorFormatter.format(error))
        }
    }
}
