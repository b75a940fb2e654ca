@file:Suppress("UNCHECKED_CAST")

package app.loading

import accessories.dialogs.AccessoryFormScreen
import accessories.ui.AccessoryFormMode
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.reports.ui.SummaryScreen
import app.shop.CatalogViewModel
import app.shop.ui4.DeviceRoute
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The contents of NavHostContent's start routes, one class for all as the graph builds them (a composable lambda of
 * (scope, entry, composer, changed)); the constructor fixes the route: "summary" (SummaryScreen), "list" (the stock list,
 * built as DispatchLambda with id 2) and "stock_add/{kind}" (the add form of a kind: "product" an accessory, else a phone).
 */
class ShowcaseNavEntry private constructor(
    private val kind: Int,
    private val shop: ShopViewModel,
    private val nav: NavHostController,
    private val stock: StockViewModel,
    private val catalog: CatalogViewModel?,
    private val products: ProductsViewModel,
    private val onBack: () -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any? {
    constructor(shop: ShopViewModel, stock: StockViewModel, catalog: CatalogViewModel, products: ProductsViewModel, nav: NavHostController) :
        this(0, shop, nav, stock, catalog, products, {})

    constructor(shop: ShopViewModel, nav: NavHostController, stock: StockViewModel, catalog: CatalogViewModel, products: ProductsViewModel) :
        this(1, shop, nav, stock, catalog, products, {})

    constructor(shop: ShopViewModel, nav: NavHostController, stock: StockViewModel, products: ProductsViewModel, onBack: () -> Unit, id: Int) :
        this(id, shop, nav, stock, null, products, onBack)

    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = when (kind) {
            0 -> { { SummaryScreen(shop, stock, catalog!!, products, nav) } }
            1 -> { { AddStock(scope as AnimatedContentScope, entry as NavBackStackEntry) } }
            else -> { { StockListRoute(shop, nav, stock, products, onBack) } }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }

    @Composable
    private fun AddStock(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        if (entry.arguments?.getString("kind") == "product") {
            AccessoryFormScreen(shop, products, AccessoryFormMode.New, { nav.popBackStack() })
        } else {
            DeviceRoute(shop, nav, stock, catalog!!, 0)(scope, entry)
        }
    }
}
