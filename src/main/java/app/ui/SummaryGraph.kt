package app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.loading.NavHostContent
import app.shop.CatalogViewModel
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/** The summary tab's graph: NavHostContent's index 0 ("summary", then the stock routes). */
fun NavGraphBuilder.summaryGraph(
    nav: NavHostController,
    shop: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    products: ProductsViewModel,
    onBack: () -> Unit,
) = NavHostContent(nav, shop, stock, catalog, products, onBack, 0).invoke(this)
