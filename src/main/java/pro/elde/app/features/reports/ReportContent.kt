package pro.elde.app.features.reports

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reports.ui.ReportPeriod
import app.shop.FormatUtils.formatLira
import app.ui.ReportComponents
import app.ui.StockExitActionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * The shop report's body: the period chips, then the loaded report's sections (summary, brands,
 * top models, fastest sellers, payments, stock age), a spinner while the first load runs, or the
 * error with a retry.
 */
@Composable
internal fun ReportContent(
    scope: CoroutineScope,
    shop: Shop?,
    period: MutableState<ReportPeriod>,
    loading: MutableState<Boolean>,
    report: MutableState<ShopReport?>,
    tab: MutableIntState,
    loadedKey: MutableState<String?>,
    error: MutableState<String?>,
    viewModel: ShopViewModel,
    lists: List<*>,
    done: MutableState<Boolean>,
) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ReportPeriod.entries.forEach { p ->
            FilterChip(selected = period.value == p, onClick = { period.value = p }, label = { Text(p.label) })
        }
    }
    val current = report.value
    when {
        current != null -> {
            Spacer(Modifier.height(6.dp))
            SummarySection(current)
            Spacer(Modifier.height(12.dp))
            if (current.brands.isNotEmpty()) BrandSection(current)
            if (current.models.isNotEmpty()) TopModelsSection(current)
            if (current.fastest.isNotEmpty()) FastestSection(current)
            if (current.payments.isNotEmpty()) PaymentSection(current)
            StockAgeSection(current)
            lists.filterIsInstance<BranchComparison>().takeIf { it.isNotEmpty() }?.let { BranchComparisonSection(it) }
            Spacer(Modifier.height(12.dp))
            StockExitActionBar { done.value = true }
            Spacer(Modifier.height(24.dp))
        }
        error.value != null -> {
            Text(error.value.orEmpty(), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 24.dp))
            TextButton(onClick = { scope.launch { loadReport(period, loadedKey, report, error, loading, shop) } }) {
                Text("Tekrar dene")
            }
        }
        else -> Box(Modifier.fillMaxWidth().padding(top = 48.dp), contentAlignment = Alignment.Center) {
            if (loading.value) CircularProgressIndicator()
        }
    }
}

/** The business's branches side by side over the period (branch_comparison): each one's revenue, sales and stock, then the total. */
@Composable
internal fun BranchComparisonSection(branches: List<BranchComparison>) {
    Spacer(Modifier.height(12.dp))
    ReportComponents.showSectionRows("Şube karşılaştırması", null, branches.map<BranchComparison, @Composable (Modifier) -> Unit> { b ->
        {
            ReportComponents.showInfoRow(
                b.name, formatLira(b.revenue), caption = "${b.sold} satış · stok ${b.stockCount} cihaz, ${formatLira(b.stockValue)}",
                trailing = b.profit?.let { "Kâr ${formatLira(it)}" },
            )
        }
    } + { ReportComponents.showInfoRow("Toplam ciro", formatLira(branches.sumOf { it.revenue }), bold = true) })
}
