package pro.elde.app.features.network

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.shop.ui2.BoundedQueue
import app.shop.ui2.NetworkShop
import pro.elde.app.core.ShopViewModel

/**
 * The network tab's open pages: [selection] is their stack (ShopScreens pushes a model or a shop onto it, resetSearchState
 * clears it). Each is drawn over the one under it, a model's listings (ModelListingsSheet, whose shop opens on top) or a
 * shop's card (ShopDetailSheet); closing a page closes those above it too (trimTo). A shop's card closed calls [onDone]:
 * the tab reloads, since the shop may have been hidden.
 */
@Composable
fun SelectionActionBar(selection: BoundedQueue, viewModel: ShopViewModel, onDone: () -> Unit) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    selection.items.toList().forEachIndexed { index, page ->
        val close = { selection.trimTo(index) }
        when (page) {
            is NetworkModelGroup -> ModelListingsSheet(shop, page, { selection.items.add(it) }, close)
            is NetworkShop -> ShopDetailSheet(shop, page) {
                close()
                onDone()
            }
        }
    }
}
