package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.loading.EventDispatcher
import app.sales.ui.SalesViewModel
import app.shop.CatalogViewModel
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import screens.ScanScreen

/**
 * The scan tab's graph (the last branch of app/auth/PairingCodeLambda.kt): the "scan" destination,
 * then the stock routes a result opens (device card, add device, edit, sell).
 */
fun NavGraphBuilder.scanGraph(
    nav: NavController,
    shop: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    products: ProductsViewModel,
    onSold: () -> Unit,
    // The shell hands on its offline flag (SectionContent's accent); the camera reads codes while online.
    offline: Boolean,
    sales: SalesViewModel,
) {
    composable("scan") {
        ScanScreen(
            shop,
            stock,
            !offline,
            onDevice = EventDispatcher(nav, 1),
            onAddWithTag = EventDispatcher(nav, 2),
            onAddWithImei = EventDispatcher(nav, 3),
            // Not called: a result's add goes through the screen's AddResultHandler (onAddWithTag, onAddWithImei).
            onDeviceLog = {},
            sales,
            products,
        )
    }
    registerStockRoutes(nav, shop, stock, catalog, products, onSold)
}
