package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.shop.CatalogViewModel
import app.shop.ui4.AccessoryRoute
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The `sell/{id}` route under the name StockNavGraph calls: the first commit's route (app/shop/ui4/AccessoryRoute.kt:
 * the paywall check, the device kept while the sale takes it out of the list, an id the stock doesn't hold goes back,
 * once sold back to the graph's start).
 */
@Composable
fun AnimatedContentScope.SellDeviceScreen(
    back: NavBackStackEntry,
    shopVm: ShopViewModel,
    nav: NavController,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    products: ProductsViewModel,
    onSold: () -> Unit,
) = AccessoryRoute(shopVm, nav, stock, catalog, products, onSold)(this, back)
