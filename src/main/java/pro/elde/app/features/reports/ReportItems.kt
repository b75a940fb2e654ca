/*
 * Builds the shop report's list items from loosely typed states, casting each at its use. The
 * period chips only write the period state. What follows depends on which of three cases holds: a
 * loaded report, an error, or neither.
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reports.ui.HeaderComposables
import app.reports.ui.ReportHeaderRenderer
import app.reports.ui.ReportPeriod
import app.reports.ui.ReportSectionRenderer
import app.ui.StockExitActionBar
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * The shop report's list (ReportRefreshContent's items): the period chips; for a loaded report its summary, the
 * accessories sold, the sales sections (or "Bu dönemde satış yok"), the branches over the period, the stock age,
 * "Stoktan çıkanlar" (which sets [done]) and the service jobs; else the error, or the spinner while it loads.
 */
internal fun LazyListScope.reportItems(
    report: MutableState<*>,
    done: MutableState<*>,
    period: MutableState<*>,
    viewModel: ShopViewModel,
    error: MutableState<*>,
    branches: List<*>,
    shop: Shop,
) {
    // The cast is unchecked, so a state of another type fails only when its value is read.
    @Suppress("UNCHECKED_CAST") val periodState = period as MutableState<ReportPeriod>
    item {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ReportPeriod.entries.forEach { p ->
                FilterChip(selected = periodState.value == p, onClick = { periodState.value = p }, label = { Text(p.label) })
            }
        }
    }
    // The report is read once here, so every item added below shows the same report.
    val value = report.value as ShopReport?
    when {
        value != null -> {
            val summary = value.summary
            item { ReportSectionRenderer(value, 1).render(this) }
            summary.accessories?.takeIf { it.sold > 0 }?.let { accessories -> item { AccessoriesListItems(value, accessories) } }
            // With sold 0 and accessories null, only the empty-period message shows. With sold 0
            // and 3 accessories sold, neither the message nor the sales sections show; only the
            // accessories item above does.
            if (summary.sold == 0 && (summary.accessories?.sold ?: 0) == 0) {
                item { HeaderComposables.titleLabel.invoke(this, currentComposer, 0) }
            } else if (summary.sold > 0) {
                item { ReportSectionRenderer(value, 2).render(this) }
                item { ReportSectionRenderer(value, 3).render(this) }
                // Section 4 is added only when the report's fastest list has entries.
                if (value.fastest.isNotEmpty()) item { ReportSectionRenderer(value, 4).render(this) }
                item { ReportSectionRenderer(value, 5).render(this) }
            }
            // Only BranchComparison entries count, so an empty list, or one of another type, hides
            // the comparison item.
            val compared = branches.filterIsInstance<BranchComparison>()
            if (compared.isNotEmpty()) item { ReportHeaderRenderer(compared, shop, period, 1).render(this) }
            item { ReportSectionRenderer(value, 0).render(this) }
            @Suppress("UNCHECKED_CAST") val doneState = done as MutableState<Boolean>
            // The bar only sets done to true; nothing in this list resets it.
            item { StockExitActionBar { doneState.value = true } }
            // The service item needs at least one open or delivered job; with both at 0 it is left
            // out.
            value.service?.takeIf { it.open > 0 || it.delivered > 0 }?.let { service -> item { ServiceListItems(value, service) } }
        }
        // An error shows only when there is no report, because a loaded report takes the first
        // branch even if error is set.
        error.value != null -> item { Text(error.value.toString(), color = MaterialTheme.colorScheme.error) }
        else -> item { HeaderComposables.subtitleLabel.invoke(this, currentComposer, 0) }
    }
}
