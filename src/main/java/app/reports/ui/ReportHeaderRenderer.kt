/*
 * Shows a StockExitTable of branch comparison rows for the current shop, titled from a shared
 * state whose expected runtime type depends on i.
 */
package app.reports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.options.LabeledOption
import app.reports.ui.ReportPeriod as StockTitle
import app.shop.FormatUtils.TURKISH_LOCALE
import app.ui.StockExitTable
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.BranchComparison
import pro.elde.app.features.reports.StockExitRow

// Renders the branch stock exit table, titled after the selected option.
class ReportHeaderRenderer(
    private val rows: List<BranchComparison>,
    private val shop: Shop?,
    private val titleState: androidx.compose.runtime.MutableState<*>,
    private val i: Int
) {
    @Composable
    fun render(r: LazyItemScope) {
        when (i) {
            // When i is 0 the state must hold a ReportPeriod and its name is used; for any other i
            // it must hold a LabeledOption, lowercased in the Turkish locale, or the cast throws.
            0 -> { StockExitTable(rows, shop?.shopId, "Şubeler · ${(titleState.value as StockTitle).name}") }
            else -> { StockExitTable(rows, shop?.shopId, "Şubeler · ${(titleState.value as LabeledOption).label.lowercase(TURKISH_LOCALE)}") }
        }
    }
}
