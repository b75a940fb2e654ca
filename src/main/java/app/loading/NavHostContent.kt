package app.loading

import Y3.E0_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.shop.ui4.stockScreen
import app.shop.ui4.DeleteDeviceDialog
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import pro.elde.app.core.Device
import app.ui.navigateToAddDevice
import app.ui.registerStockRoutes
import app.shop.CatalogViewModel
import app.reports.ui.SummaryScreen
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * Builds the navigation graph; index picks which start routes are registered before the shared
 * stock routes.
 */
class NavHostContent(
    private val navigator: NavHostController,
    private val dataSource: ShopViewModel,
    private val settings: StockViewModel,
    private val catalog: CatalogViewModel,
    private val accessories: ProductsViewModel,
    private val onBack: () -> Unit,
    private val index: Int
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(graph: NavGraphBuilder) {
        when (index) {
            // Index 0 registers the "summary" destination.
            0 -> {
                val route: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                    SummaryScreen(dataSource, settings, catalog, accessories, navigator)
                }
                E0_2.a(graph, "summary", route)
                graph.registerStockRoutes(navigator, dataSource, settings, catalog, accessories, onBack)
            }
            else -> {
                val onProductClick: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
                    StockListRoute(dataSource, navigator, settings, accessories, onBack)
                }
                E0_2.a(graph, "list", onProductClick)
                // The first commit's "stock_add/{kind}" route (ShowcaseNavEntry, declared nowhere) is in NavHostContentAside.kt.
                // Stock routes are registered in both branches after the start routes.
                graph.registerStockRoutes(navigator, dataSource, settings, catalog, accessories, onBack)
            }
        }
    }
}

/**
 * The "list" route: the stock list; a device opens its page, the add button the add form, a swipe or
 * the long-press menu sells or deletes it (after DeleteDeviceDialog's confirmation). Scanning joins with its route.
 */
@Composable
private fun StockListRoute(
    session: ShopViewModel,
    nav: NavHostController,
    stock: StockViewModel,
    products: ProductsViewModel,
    onBack: () -> Unit,
) {
    val toDelete = remember { mutableStateOf<Device?>(null) }
    stockScreen(
        session, stock, products,
        onOpen = { nav.navigate("device/${it.id}") },
        onEdit = { nav.navigateToAddDevice(it) },
        onScan = {},
        onBack = onBack,
        onSell = { nav.navigate("sell/${it.id}") },
        onDelete = { toDelete.value = it },
        onOpenProducts = {},
    )
    toDelete.value?.let { DeleteDeviceDialog(it, session, stock) { toDelete.value = null } }
}
