/*
 * Fills a navigation graph with one of two route sets, chosen by index, and holds the composable
 * behind the stock list route. Index 0 passes "summary" with a ShowcaseNavEntry-backed lambda to
 * E0_2.a. Any other index does the same for "list" and "stock_add/{kind}". Both branches then call
 * registerStockRoutes with the same navigator, view models and onBack. StockListRoute keeps the
 * device awaiting deletion in remembered state and shows DeleteDeviceDialog only while that state
 * is non-null.
 */
package app.loading

import Y3.E0_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.shop.ui4.stockScreen
import app.shop.ui4.DeleteDeviceDialog
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import pro.elde.app.core.Device
import app.ui.navigateToAddDevice
import app.loading.ShowcaseNavEntry
import app.loading.ShowcaseNavEntry as DispatchLambda
import app.ui.registerStockRoutes
import app.shop.CatalogViewModel
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * Acts as the body of a NavGraphBuilder block: the navigator and view models are captured at
 * construction and handed to every route lambda built in invoke.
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
            0 -> {
                val route = ShowcaseNavEntry(dataSource, settings, catalog, accessories, navigator)
                // The integer is the key the Compose runtime uses to identify this lambda across
                // recompositions, and true marks it as tracked.
                E0_2.a(graph, "summary", composableLambdaInstance(-1556883655, true, route))
                graph.registerStockRoutes(navigator, dataSource, settings, catalog, accessories, onBack)
            }
            else -> {
                // This is the same ShowcaseNavEntry type under its import alias, built here with a
                // different argument list that ends in 2.
                val onProductClick = DispatchLambda(dataSource, navigator, settings, accessories, onBack, 2)
                E0_2.a(graph, "list", composableLambdaInstance(998599913, true, onProductClick))
                val route2 = ShowcaseNavEntry(dataSource, navigator, settings, catalog, accessories)
                E0_2.a(graph, "stock_add/{kind}", composableLambdaInstance(211146706, true, route2))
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
internal fun StockListRoute(
    session: ShopViewModel,
    nav: NavHostController,
    stock: StockViewModel,
    products: ProductsViewModel,
    onBack: () -> Unit,
) {
    // Null means no delete dialog is shown, and remember keeps the pending device across
    // recompositions of this route.
    val toDelete = remember { mutableStateOf<Device?>(null) }
    // onScan does not navigate: it writes the SCAN section name into session.pendingSection, and
    // onOpenProducts does nothing here.
    stockScreen(
        session, stock, products,
        onOpen = { nav.navigate("device/${it.id}") },
        // null opens the add form; the count's device card hands a route ("edit/<id>", "sell/<id>").
        onEdit = { route -> if (route == null) nav.navigateToAddDevice() else nav.navigate(route) },
        onScan = { session.pendingSection.value = LabelSection.SCAN.name },
        onBack = onBack,
        onSell = { nav.navigate("sell/${it.id}") },
        onDelete = { toDelete.value = it },
        onOpenProducts = {},
    )
    // The trailing lambda resets the state to null, so the dialog leaves on the next recomposition
    // after it calls back.
    toDelete.value?.let { DeleteDeviceDialog(it, session, stock) { toDelete.value = null } }
}
