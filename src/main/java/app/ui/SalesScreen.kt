@file:JvmName("SalesScreenKt")

package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.shop.CatalogViewModel
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.reports.ReportScreen

/**
 * The sales report as app/count/ui/CountSessionLambda (its variant 1) draws it: the caller's content (a composable lambda, the
 * tab's header) over the shop's report (ReportScreen); a report row opens its target through [onNavigate],
 * and closing hands Unit to [onClose]. The catalog and products view models are the tab's, which the
 * report reads through the shop.
 */
@Composable
fun SalesReportScreen(
    shop: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    products: ProductsViewModel,
    onNavigate: (Any?) -> Unit,
    onClose: (Any?) -> Unit,
    content: lambdas.ContentLambda,
) {
    Column(Modifier.fillMaxSize()) {
        content(currentComposer, 0)
        ReportScreen(shop, stock, onNavigate = onNavigate) { onClose(Unit) }
    }
}
