/*
 * Builds the shop report screen in Compose. ReportScreen loads one report per shop and period
 * through loadReport and passes it to ReportContent inside a dialog. Each section composable turns
 * the decoded ShopReport's lists into row lambdas for ReportComponents.showSectionRows, and adds
 * owner-only rows when report.isOwner is true. The period, report, error, loading and loadedKey
 * state holders are created by the screen and written by loadReport. The loaded key decides
 * whether an old report is dropped before a reload.
 */
@file:JvmName("ReportSectionsKt")

package pro.elde.app.features.reports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.shop.SupabaseClients as Backend
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.reports.ui.ReportPeriod
import app.ui.StockExitsScreen
import app.reports.ui.AccountingCsvExport
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import theme.ShopColors as AppColors
import app.ui.AppDialog
import app.ui.ReportComponents
import accessories.dialogs.errorMessage
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

internal const val INITIAL_INDEX = 0

internal val DAYS30_COLOR = Color(0xFFFF9500)

internal val DAYS15_COLOR = Color(0xFFFFCC00)

internal val SecondaryStatColor = AppColors.accent

@Composable
internal fun BrandSection(report: ShopReport) {
    val isOwner = report.isOwner
    val brands = report.brands
    // rawMax falls back to 1.0 when there are no brands or the top revenue is zero or negative, so
    // log10 below always gets a positive argument.
    val rawMax = brands.maxOfOrNull { it.revenue }?.takeIf { it > 0 } ?: 1.0
    // Aim for four gridlines, so round the step, not the max.
    val raw = rawMax / 4.0
    // exp is the power of ten at or below raw, and base is that power itself.
    val exp = kotlin.math.floor(kotlin.math.log10(raw))
    val base = 10.0.pow(exp)
    // The step is base scaled up to the next of 1, 2, 5 or 10. For example, rawMax 3700 gives raw
    // 925, base 100 and ratio 9.25, so the step is 1000, maxValue is 4000 and the ticks are 0,
    // 1000, 2000, 3000 and 4000.
    val step = when {
        raw / base <= 1 -> base * 1
        raw / base <= 2 -> base * 2
        raw / base <= 5 -> base * 5
        else -> base * 10
    }
    // maxValue is the smallest multiple of step at or above rawMax, so the largest bar fits under
    // the top gridline.
    val maxValue = kotlin.math.ceil(rawMax / step) * step
    // Gridline values from zero up to the rounded max; the half step absorbs rounding drift.
    val ticks = generateSequence(0.0) { it + step }.takeWhile { it <= maxValue + step / 2 }.toList()
    val gridColor = MaterialTheme.colorScheme.outlineVariant

    ReportComponents.showSectionRows(
        title = "Markaya göre",
        subtitle = if (isOwner) "Çubuk ciroyu, sağdaki sayı adedi, alttaki tutarlar kârı gösterir."
        else "Çubuk ciroyu, sağdaki sayı adedi gösterir.",
        rows = buildList<@Composable (Modifier) -> Unit> {
            add { ShopReportBrandChart(ticks, maxValue, gridColor.value.toLong(), 76f, 30f, report)() }
            // The per-brand summary rows, which carry the profit amounts named in the owner
            // subtitle, are added only for owners, one per brand in list order.
            if (isOwner) brands.forEach { brand -> add { BrandSummaryRow(brand).invoke(currentComposer, 0) } }
        },
    )
}

/** "En hızlı satılanlar": average time from stock entry to sale per model. */
@Composable
internal fun FastestSection(report: ShopReport) {
    // Each entry of report.fastest becomes one row in list order, so an empty list passes no rows.
    ReportComponents.showSectionRows(
        title = "En hızlı satılanlar",
        subtitle = "Stoğa girişten satışa ortalama süre. En az 2 satışı olan modeller.",
        rows = report.fastest.map<ShopReport.Fast, @Composable (Modifier) -> Unit> { f -> { FastSummaryRow(f).invoke(currentComposer, 0) } },
    )
}

@Composable
internal fun TopModelsSection(report: ShopReport) {
    val models = report.models
    // Each model row gets its position in report.models as well as the whole report.
    ReportComponents.showSectionRows(
        title = "En çok satanlar",
        rows = models.mapIndexed<ShopReport.Model, @Composable (Modifier) -> Unit> { i, m ->
            { ReportRowContent(i, report, m) }
        },
    )
}

@Composable
internal fun PaymentSection(report: ShopReport) {
    val shopSummary = report.summary
    val isOwner = report.isOwner
    val rows = report.payments
    // A null fee total counts as zero. The subtitle note and the trailing fee row both need an
    // owner and fees above zero.
    val fees = shopSummary.fees ?: 0.0
    val methodColors = mapOf(
        "cash" to AppColors.Muted,
        "card" to MaterialTheme.colorScheme.primary,
        "transfer" to DAYS30_COLOR,
    )
    // total sums the revenue of every payment row and goes to the first row together with the
    // colour map.
    val total = rows.sumOf { it.revenue }

    ReportComponents.showSectionRows(
        title = "Ödeme", subtitle = if (isOwner && fees > 0)
            "Komisyon kârdan düşülmüştür. Parçalı ödemeler her yöntemde kendi tutarıyla sayılır."
        else null, rows = buildList<@Composable (Modifier) -> Unit> {
            add {
                PaymentMethodsContent(total, report, methodColors)
            }
            rows.forEach { m -> add { PaymentSummaryRow(m).invoke(currentComposer, 0) } }
            // The fee row comes last, after one row per payment method, under the same condition
            // as the subtitle.
            if (isOwner && fees > 0) add { app.reports.ui.SummaryRow(fees, 0).invoke(B0.s_2.wrap(currentComposer), 0) }
        },
    )
}

/** Summary cards, laid out two per row. */
@Composable
internal fun SummarySection(report: ShopReport) {
    val summary = report.summary
    val isOwner = report.isOwner

    // Cards keep a fixed order. The profit card is added only for owners, and the trade-in and
    // cash-in cards appear together only when tradeIns is above zero, with null counting as zero.
    val items = buildList<@Composable (Modifier) -> Unit> {
        add { SalesCountLabel(summary)(it) }
        add { TurnoverLabel(summary)(it) }
        if (isOwner) add { ProfitLabel(summary)(it) }
        add { SalesPeriodItem(summary)(it) }
        add { StockCountItem(summary)(it) }
        add { ReturnCountItem(summary)(it) }
        val tradeIns = summary.tradeIns ?: 0
        if (tradeIns > 0) {
            add { TradeInItem(tradeIns, summary)(it) }
            add { CashInItem(summary)(it) }
        }
    }

    val itemsPerRow = 2
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // An owner with no trade-ins has six cards, which make three full rows. A non-owner with
        // no trade-ins has five, so the last chunk holds one card plus the spacer.
        items.chunked(itemsPerRow).forEach { rowItems ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                rowItems.forEach { rowsItem ->
                    rowsItem(Modifier.weight(1f))
                }
                // A lone card keeps half the width instead of stretching across the row.
                if (rowItems.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Composable
internal fun StockAgeSection(report: ShopReport) {
    val ages = report.ages
    // maxCount falls back to 1 when there are no bands or every count is zero, so AgeBarsContent
    // never receives zero.
    val maxCount = ages.maxOfOrNull { it.count }?.takeIf { it > 0 } ?: 1
    // The 30+ and 60+ bands count as stale stock.
    val staleValue = ages.filter { duration -> duration.label.startsWith("30") || duration.label.startsWith("60") }
        .sumOf { duration -> duration.value }

    ReportComponents.showSectionRows(
        "Stok yaşı · şu an",
        "Uzun bekleyen cihazlarda fiyat düşürmeyi düşünebilirsiniz.",
        buildList<@Composable (Modifier) -> Unit> {
            add {
                AgeBarsContent(report, maxCount)()
            }
            // The average-age row is shown only when the summary has a value. The stale row below
            // sums the bands' value fields, not their counts, and is shown only when that sum is
            // above zero.
            report.summary.stockAvgAge?.let { value -> add { app.reports.ui.SummaryRow(value, 1).invoke(B0.s_2.wrap(currentComposer), 0) } }
            if (staleValue > 0) add { app.reports.ui.SummaryRow(staleValue, 2).invoke(B0.s_2.wrap(currentComposer), 0) }
        },
    )
}

@Composable
internal fun ReportScreen(
    viewModel: ShopViewModel, stock: StockViewModel, onNavigate: (Any?) -> Unit, onClose: () -> Unit
) {
    // shop may be null, and loadReport then returns at once without touching any state.
    val shop = viewModel.stateFlow.collectAsState().value.shop
    // Only the period uses rememberSaveable. The other holders start empty again after recreation,
    // and the effect below reloads them.
    val period = rememberSaveable { mutableStateOf(ReportPeriod.entries.first()) }
    val report = remember { mutableStateOf<ShopReport?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val tab = remember { mutableIntStateOf(0) }
    val done = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    val ownedShops = viewModel.ownedShops.collectAsState()
    // The branch comparison (branch_comparison over the period), for an owner of several shops of the business.
    val lists = remember { mutableStateOf<List<BranchComparison>>(emptyList()) }
    // loadedKey holds the shop-and-period key of the report currently held, and is written by
    // loadReport.
    val loadedKey = remember { mutableStateOf<String?>(null) }

    // The effect restarts when the period, the shop id or the owned shops change. Restarting
    // cancels the running load, and loadReport rethrows that cancellation.
    LaunchedEffect(period.value, shop?.id, ownedShops.value) {
        loadReport(period, loadedKey, report, error, loading, shop)
        // The branch comparison is fetched after the report, and only when there is more than one
        // subscribed shop.
        if (shop != null && viewModel.getSubscribedShops().size > 1) lists.value = AccountingCsvExport.loadBranchComparison(shop.id, period.value.days)
    }

    AppDialog("Raporlar", onClose, scroll = false) {
        // done is handed to ReportContent. When it becomes true, the stock exits dialog below
        // opens, and closing that dialog sets done back to false.
        ReportContent(scope, shop, period, loading, report, tab, loadedKey, error, viewModel, lists.value, done)
    }

    // The follow-up dialog: the stock exits over the report's period.
    if (done.value) StockExitsScreen(viewModel, stock, period.value, { onNavigate(it) }) { done.value = false }
}

internal suspend fun loadReport(
    period: MutableState<ReportPeriod>,
    loadedKey: MutableState<String?>,
    report: MutableState<ShopReport?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    shop: Shop?,
) {
    val shopId = shop?.id ?: return
    // A shop id of 42 and a 30-day period give the key "42-30".
    val key = "$shopId-${period.value.days}"
    // A changed shop or period is a different report: drop the previous one. A plain
    // refresh (same shop and period) keeps the current report until the new one lands.
    if (loadedKey.value != key) {
        report.value = null
        error.value = null
    }
    loading.value = true
    try {
        val params = buildJsonObject {
            put("p_shop", shopId)
            put("p_days", period.value.days)
        }
        // The shop_report RPC takes the shop id and the day count, and its result is decoded into
        // ShopReport.
        val result = Backend.client.postgrest.rpc("shop_report", params)
        report.value = result.decodeAs<ShopReport>()
        // The key is stored only after a successful decode. After a failed load for a new key, the
        // old key stays, so the next attempt clears the screen again.
        loadedKey.value = key
        error.value = null
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a restarted effect is not reported as an error.
        throw e
    } catch (e: Exception) {
        // A failed refresh keeps the last good report on screen; the error shows only when there is none.
        if (report.value == null) error.value = errorMessage(e)
    } finally {
        // loading is cleared on every exit, including cancellation and failure.
        loading.value = false
    }
}

// Age-band colours: 60+ danger, 30+ orange, 15+ yellow, anything newer muted.
internal fun durationColor(key: String): Color = when {
    // Matching is by prefix, so any label starting with "60" takes the error colour. The prefixes
    // do not overlap, so the order of the cases does not matter.
    key.startsWith("60") -> AppColors.Error
    key.startsWith("30") -> DAYS30_COLOR
    key.startsWith("15") -> DAYS15_COLOR
    else -> AppColors.Muted
}

/**
 * Known method keys get a Turkish label, unknown keys are shown as they are, and null gives an
 * empty string.
 */
internal fun paymentMethodLabel(key: String?): String = when (key) {
    "card" -> "Kart"
    "transfer" -> "Havale"
    "cash" -> "Nakit"
    else -> key ?: ""
}

// The brand chart and the payment table under the names that ShopReportAction (a restart entry) calls.
@Composable
internal fun OverviewSection(report: ShopReport) = BrandSection(report)

@Composable
internal fun DetailsSection(report: ShopReport) = PaymentSection(report)
