// The first commit's route bodies of NavHostContent.invoke (app/loading/NavHostContent.kt, in the build), moved here unchanged;
// out of the build: ShowcaseNavEntry (the "summary" route's content and the "stock_add/{kind}" route's) is declared nowhere,
// and app.shop.dispatch.DispatchLambda (an R8 merge out of the build) has no 6-argument form. The built file draws the summary
// (SummaryScreen) and the list (StockListRoute) itself; nothing navigates to "stock_add/{kind}". StockNavGraph.registerStockRoutes
// is the extension graph.registerStockRoutes in Kotlin (the file's JvmName is for Java).
package app.loading

import androidx.compose.runtime.internal.composableLambdaInstance
import app.shop.dispatch.DispatchLambda
import app.ui.StockNavGraph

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
                val route = ShowcaseNavEntry(dataSource, settings, catalog, accessories, navigator)
                // The numeric keys identify each composable lambda across recompositions; each
                // destination needs its own value.
                E0_2.a(graph, "summary", composableLambdaInstance(-1556883655, true, route))
                StockNavGraph.registerStockRoutes(graph, navigator, dataSource, settings, catalog, accessories, onBack)
            }
            else -> {
                val onProductClick = DispatchLambda(dataSource, navigator, settings, accessories, onBack, 2)
                E0_2.a(graph, "list", composableLambdaInstance(998599913, true, onProductClick))
                // Arguments are passed in a different order than in the index-0 branch, so they
                // resolve to another constructor of ShowcaseNavEntry.
                val route2 = ShowcaseNavEntry(dataSource, navigator, settings, catalog, accessories)
                E0_2.a(graph, "stock_add/{kind}", composableLambdaInstance(211146706, true, route2))
                // Stock routes are registered in both branches after the start routes.
                StockNavGraph.registerStockRoutes(graph, navigator, dataSource, settings, catalog, accessories, onBack)
            }
        }
    }
}
