/*
 * Registers the stock screens as navigation destinations. Device details and selling take an id
 * path argument, while adding and editing share DeviceRoute and differ only in its last argument.
 * navigateToAddDevice builds the add route's query string, and NavBackHandler ties the system back
 * key to the controller's back stack.
 */
@file:JvmName("StockNavGraph")

package app.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import app.shop.CatalogViewModel
import app.shop.ui4.DeviceRoute
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

fun NavGraphBuilder.registerStockRoutes(
    nav: NavController,
    shopVm: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    products: ProductsViewModel,
    onSold: () -> Unit,
) {
    composable("device/{id}") { back ->
        DeviceScreen(back, shopVm, stock, nav)
    }

    composable("add?tag={tag}&imei={imei}") { back ->
        DeviceRoute(shopVm, nav, stock, catalog, 0)(this, back)
    }

    composable("edit/{id}") { back ->
        DeviceRoute(shopVm, nav, stock, catalog, 1)(this, back)
    }

    composable("sell/{id}") { back ->
        SellDeviceScreen(back, shopVm, nav, stock, catalog, products, onSold)
    }
}

fun NavController.navigateToAddDevice(tag: String? = null, imei: String? = null) {
    // Null values become empty strings and are URL-encoded, so an ampersand or equals sign in a
    // tag cannot break the query string.
    val t = Uri.encode(tag ?: ""); val i = Uri.encode(imei ?: "")
    navigate("add?tag=$t&imei=$i")
}

/** The back key pops [nav] while a screen lies behind the current one, as Android's NavHost takes it; a screen's own handler comes first. */
@Composable
fun NavBackHandler(nav: NavController) {
    nav.currentBackStackEntryAsState().value // read so that each navigation recomposes the handler
    BackHandler(enabled = nav.previousBackStackEntry != null) { nav.popBackStack() }
}
