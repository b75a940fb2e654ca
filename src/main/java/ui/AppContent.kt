package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.accessories.ui.syncAccessoryList
import app.loading.AppInitializer
import app.loading.ShopSyncer
import app.sales.ui.SalesViewModel
import app.shop.CatalogViewModel
import app.shop.LoadState
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.belrotix.LabelStore

/**
 * The app's root, which MainActivity shows: the gate that the last branch of
 * app/auth/ScreenContentLambda.kt draws, fed by the app's own view models, which AppInitializer
 * sets going and ShopSyncer loads for the selected shop. A spinner while the session loads; the
 * gate's screens are joined here as they come into the build.
 */
@Composable
fun AppContent() {
    val context = LocalContext.current
    val vm: ShopViewModel = viewModel()
    val stock: StockViewModel = viewModel()
    val products: ProductsViewModel = viewModel()
    val sales: SalesViewModel = viewModel()
    val labels: LabelStore = viewModel()
    LaunchedEffect(vm) { AppInitializer(stock, context, products, vm)() }
    val state by vm.stateFlow.collectAsState()
    // The selected shop's stock, sales, products and labels, again whenever another shop is chosen.
    LaunchedEffect(state.shop?.id) { ShopSyncer(state.shop, vm, stock, sales, products, labels)() }
    // The catalog of phone models: at start, and again whenever the stock changes (the stock's models first).
    val catalog: CatalogViewModel = viewModel()
    val stockState = stock.stateFlow.collectAsState()
    LaunchedEffect(stockState.value.devices) { syncAccessoryList(catalog, stockState) }
    Box(Modifier.fillMaxSize()) {
        if (state.loadState == LoadState.LOADING) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
