package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.shop.CatalogViewModel
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The `sell/{id}` route: the sale of a device of the loaded stock. The device is read once, so the
 * screen keeps it while the sale takes it out of the list; an id the stock doesn't hold goes back; once
 * sold, back to the graph's start.
 */
@Composable
fun SellDeviceScreen(
    back: NavBackStackEntry,
    shopVm: ShopViewModel,
    nav: NavController,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    products: ProductsViewModel,
    onSold: () -> Unit,
) {
    val id = back.arguments?.getString("id") ?: ""
    val device = remember(id) { stock.devices.value.devices.firstOrNull { it.id == id } }
    if (device == null) {
        LaunchedEffect(id) { nav.popBackStack() }
        return
    }
    // Sold (AccessoryRoute's DeferredActionRunner kind 11): the device leaves the stock, the caller
    // hears of it, and the graph goes back to its start.
    DeviceSaleContent(device, shopVm, stock, catalog, products, {
        stock.removeDevice(id)
        onSold()
        nav.popBackStack(nav.graph.startDestinationId, false)
    }) { nav.popBackStack() }
}
