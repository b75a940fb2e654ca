package app.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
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
 * The summary tab's "summary" route: the shop's name over the report menu; "Raporlar" opens the
 * shop report, "Muhasebe" (the owner's) the month's income and expenses. A "service" link (ShopViewModel.serviceRequested) opens the service list.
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
    Column(
        Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Özet", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        if (current != null) {
            Text(current.name, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        SectionCard {
            // The accounting card is the owner's.
            ReportMenuContent(
                onOpen = { showReports.value = true },
                onClose = { showAccounting.value = true },
                showAll = current?.isOwner == true,
            )
        }
        // A repair shop (the shop info's service switch) gets the service card, which opens the service list.
        if (current?.repairEnabled == true) SectionCard { ServiceSummary(current, showService) }
    }
    if (showAccounting.value) {
        MonthlyReportScreen(shop) { showAccounting.value = false }
    }
    if (showReports.value) {
        ReportScreen(shop, stock, onNavigate = {}) { showReports.value = false }
    }
}
