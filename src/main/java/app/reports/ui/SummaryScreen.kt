package app.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.loading.EventDispatcher
import app.repair.StaleDeviceListContent
import app.sales.ui.DateRangePreset
import app.sales.ui.SalesViewModel
import app.shop.FormatUtils
import app.shop.StockStatus
import app.shop.stock.PendingStockBanner
import app.shop.stock.ProfitSummaryItem
import app.shop.stock.refreshShop
import app.shop.ui4.LabelTextItem
import app.shop.ui4.ShopSectionContent
import pro.elde.app.core.Device
import pro.elde.app.features.sales.SalesRangeSummary
import app.shop.CatalogViewModel
import app.shop.ui2.ReportMenuContent
import app.ui.SectionCard
import app.ui.ServiceListScreen
import app.ui.ServiceSummary
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.reports.MonthlyReportScreen
import pro.elde.app.features.reports.ReportScreen

/**
 * The summary tab's "summary" route: the shop's name, the first commit's Özet items (the period's profit card,
 * "Stokta" / "Stok değeri", "Bekleyen stok · 30+ gün" and its list; the order of app/shop/stock/ShopStockContent.kt)
 * and the report menu; "Raporlar" opens the shop report, "Muhasebe" (the owner's) the month's income and expenses.
 * The period is the sales tab's. A "service" link (ShopViewModel.serviceRequested) opens the service list.
 */
@Composable
fun SummaryScreen(
    shop: ShopViewModel,
    stock: StockViewModel,
    catalog: CatalogViewModel,
    products: ProductsViewModel,
    nav: NavHostController,
) {
    val current = shop.state.collectAsState().value.shop
    val showReports = remember { mutableStateOf(false) }
    val showService = remember { mutableStateOf(false) }
    val showAccounting = remember { mutableStateOf(false) }
    val serviceRequested = shop.serviceRequested.collectAsState().value
    LaunchedEffect(serviceRequested) {
        if (serviceRequested) {
            showService.value = true
            shop.serviceRequested.value = false
        }
    }
    if (showService.value) {
        ServiceListScreen(shop, catalog) { showService.value = false }
        return
    }
    // The first commit's loader of the stock (ShopRefreshCoroutine); the period's sales summary beside it.
    val stockState = stock.state.collectAsState()
    LaunchedEffect(current?.id) { refreshShop(current, stockState, stock) }
    val preset = viewModel<SalesViewModel>(LocalContext.current as ViewModelStoreOwner).state.collectAsState().value.preset
    val period = remember { mutableStateOf<Any?>(preset) }
    period.value = preset
    val summary = remember { mutableStateOf<SalesRangeSummary?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(current?.id, preset) {
        val shopId = current?.id ?: return@LaunchedEffect
        error.value = null
        try {
            summary.value = SalesViewModel.fetchSalesRangeSummary(shopId, DateRangePreset.rangeFor(preset))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = accessories.dialogs.ErrorFormatter.formatError(e)
        }
    }
    val stockSummary = remember { mutableStateOf<Any?>(stockState.value) }
    stockSummary.value = stockState.value
    val aged = stockState.value.devices.filter { it.status == StockStatus.IN_STOCK && FormatUtils.daysSince(it.createdAt) >= 30L }
    // The reports and the accounting take the tab's place, as the service list does; the figures
    // above stay loaded for the way back.
    if (showAccounting.value) {
        MonthlyReportScreen(shop) { showAccounting.value = false }
        return
    }
    if (showReports.value) {
        ReportScreen(shop, stock, onNavigate = {}) { showReports.value = false }
        return
    }
    LazyColumn(
        Modifier.fillMaxSize().statusBarsPadding(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Text("Özet", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            if (current != null) {
                Text(current.name, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        summary.value?.let { s ->
            // Phones are the new and used lines; the profit (the owner's) counts the lines with a purchase price.
            val phones = s.lines.filter { it.kind != "accessory" }.sumOf { it.qty }
            val accessories = s.lines.filter { it.kind == "accessory" }.sumOf { it.qty }
            val revenue = s.lines.sumOf { it.revenue }
            val profit = if (current?.isOwner == true) s.lines.filter { it.hasCost }.sumOf { it.revenue - it.cost } else null
            @Suppress("UNCHECKED_CAST")
            item { ProfitSummaryItem((profit ?: 0.0) < 0.0, profit, revenue, phones, accessories, period as androidx.compose.runtime.MutableState<app.shop.stock.SummaryInfo>)(this) }
        }
        error.value?.let { message -> item { LabelTextItem(message, 1).invoke(this, currentComposer, 0) } }
        item { ShopSectionContent(stockSummary, 5).invoke(null, currentComposer, 0) }
        item {
            SectionCard {
                // The accounting card is the owner's.
                ReportMenuContent(
                    onOpen = { showReports.value = true },
                    onClose = { showAccounting.value = true },
                    showAll = current?.isOwner == true,
                )
            }
        }
        // A repair shop (the shop info's service switch) gets the service card, which opens the service list.
        if (current?.repairEnabled == true) item { SectionCard { ServiceSummary(current, showService) } }
        @Suppress("UNCHECKED_CAST")
        item(content = PendingStockBanner as @Composable LazyItemScope.() -> Unit)
        val open: (Device) -> Unit = EventDispatcher(nav, 0)
        item(content = B0.s_2.content1(StaleDeviceListContent(1, aged, open)))
    }
}
