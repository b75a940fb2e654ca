package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.shop.CatalogViewModel
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * SalesScreen.registerWithBackend as app/auth/PairingCodeLambda's scan graph calls it after the "scan" destination:
 * the stock routes a scan result opens (registerStockRoutes: device card, add device, edit, sell), as the scan
 * graph's (app/ui/ScanGraph.kt); [onSold] runs after a sale.
 */
object SalesScreen {
    @JvmStatic
    fun registerWithBackend(
        builder: NavGraphBuilder,
        nav: NavController,
        shop: ShopViewModel,
        stock: StockViewModel,
        catalog: CatalogViewModel,
        products: ProductsViewModel,
        onSold: () -> Unit,
    ) = builder.registerStockRoutes(nav, shop, stock, catalog, products, onSold)
}
