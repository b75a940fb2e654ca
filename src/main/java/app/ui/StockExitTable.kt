package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.count.ui.ReportContentLambda
import app.shop.FormatUtils.formatLira
import pro.elde.app.features.reports.BranchComparison

/**
 * The shop report's branch table (branch_comparison over the period, ReportHeaderRenderer's): each branch's revenue,
 * sales and stock, this shop's row in bold, then the first commit's "Toplam ciro" row (ReportContentLambda kind 1).
 */
@Composable
fun StockExitTable(rows: List<BranchComparison>, currentShopId: String?, title: String) {
    ReportComponents.showSectionRows(title, null, rows.map<BranchComparison, @Composable (Modifier) -> Unit> { b ->
        {
            ReportComponents.showInfoRow(
                b.name, formatLira(b.revenue), caption = "${b.sold} satış · stok ${b.stockCount} cihaz, ${formatLira(b.stockValue)}",
                bold = b.shopId == currentShopId, trailing = b.profit?.let { "Kâr ${formatLira(it)}" },
            )
        }
    } + { ReportContentLambda(1, rows).invoke(B0.s_2.wrap(currentComposer), 0); Unit })
}
