package pro.elde.app.features.network

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.shop.ui2.BoundedQueue
import app.shop.ui2.DeviceEntry
import app.shop.ui2.NetworkRequestLambda
import app.shop.ui2.NetworkShop
import app.shop.ui2.ShopPageKey
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * The network tab's open pages: [selection] is their stack (ShopScreens pushes a model or a shop onto it, resetSearchState
 * clears it). Each is drawn over the one under it, a model's listings (ModelListingsSheet, whose listing's page opens on
 * top), a shop's page (ShopScreen) or a listing's page (NetworkEntry); closing a page closes those above it too (trimTo). A shop hidden on its page calls [onDone]:
 * the tab reloads without it.
 */
@Composable
fun SelectionActionBar(selection: BoundedQueue, viewModel: ShopViewModel, onDone: () -> Unit) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    selection.items.toList().forEachIndexed { index, page ->
        val close = { selection.trimTo(index) }
        when (page) {
            is NetworkModelGroup -> ModelListingsSheet(shop, page, { selection.items.add(it) }, close)
            // A shop's page, drawn through the first commit's NetworkPurchaseTask (ShopScreen); hidden, the tab reloads.
            is NetworkShop -> ShopPage(page, viewModel, selection, close, onDone)
            // A link's shop (ReloadListCoroutine), its listing's page pushed above it; or one's own shop's preview.
            is ShopPageKey -> ShopPage(page.shop, viewModel, selection, close, onDone, page.preview)
            // A listing's page, drawn through the first commit's NetworkRequestLambda (NetworkEntry).
            is DeviceEntry -> NetworkRequestLambda(page, viewModel, selection, n6.a_2 { close() }, 0, 0).invoke(B0.s_2.wrap(currentComposer), 0)
        }
    }
}

@Composable
private fun ShopPage(page: NetworkShop, viewModel: ShopViewModel, selection: BoundedQueue, close: () -> Unit, onDone: () -> Unit, preview: Boolean = false) =
    app.shop.ui2.NetworkPurchaseTask(
        page, viewModel, preview, selection,
        app.functions.Callback {
            close()
            onDone()
        },
        app.functions.Callback { close() }, 0, 0,
    ).invoke(B0.s_2.wrap(currentComposer), 0)

/** A shop of the shops tab's directory as the shop card shows it. */
fun NetworkDirectoryShop.toShop(): NetworkShop = NetworkShop(
    shopId, name, locationLabel, phone, false, sameDistrict == true, photoPath, total = phones, lat = lat, lng = lng,
    address = address, distanceKm = distanceKm, verified = sellerVerified, isNew = isNew, guarantors = guarantors,
)

/** One's own shop as the network shows it (the first commit's ActionDispatch kind 16): its visible listings as its total. */
fun Shop.toNetworkShop(stats: NetworkStats?): NetworkShop = NetworkShop(
    shopId, shopName, listOfNotNull(networkDistrict?.takeIf { it.isNotBlank() }, networkCity?.takeIf { it.isNotBlank() }).joinToString(", "),
    networkPhone, false, false, photoPath, total = stats?.myVisible ?: 0, lat = networkLat, lng = networkLng, address = networkAddress,
)
