/*
 * Maps an index to one of six report section composables, each drawing the same ShopReport, so a
 * lazy list can emit one section per item.
 */
package app.reports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pro.elde.app.features.reports.BrandSection
import pro.elde.app.features.reports.FastestSection
import pro.elde.app.features.reports.PaymentSection
import pro.elde.app.features.reports.ShopReport
import pro.elde.app.features.reports.StockAgeSection
import pro.elde.app.features.reports.SummarySection
import pro.elde.app.features.reports.TopModelsSection

// Renders one report section, chosen by index, inside a lazy list item.
class ReportSectionRenderer(
    private val report: ShopReport,
    private val i: Int
) {
    @Composable
    fun render(r: LazyItemScope) {
        // The item scope r is not read; indices 0 to 4 pick fixed sections, and any other value,
        // negatives included, shows the payment section.
        when (i) {
            0 -> StockAgeSection(report)
            1 -> SummarySection(report)
            2 -> BrandSection(report)
            3 -> TopModelsSection(report)
            4 -> FastestSection(report)
            else -> PaymentSection(report)
        }
    }
}
