package ui

import accessories.dialogs.AnimatedUpdateBanner
import accessories.dialogs.UpdateGate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.lifecycle.viewmodel.compose.viewModel
import appearance.AppearanceMode
import appearance.AppearancePrefs
import app.accessories.ui.syncAccessoryList
import app.auth.ScreenContentLambda
import app.loading.AppInitializer
import app.loading.LoadingDots
import app.loading.ShopSyncer
import app.sales.ui.SalesViewModel
import app.shop.CatalogViewModel
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.belrotix.LabelStore

/**
 * The app's root, which MainActivity shows: the gate that the last branch of
 * app/auth/ScreenContentLambda.kt draws, fed by the app's own view models, which AppInitializer
 * sets going and ShopSyncer loads for the selected shop.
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
    val sessionState = vm.stateFlow.collectAsState()
    val state by sessionState
    // The selected shop's stock, sales, products and labels, again whenever another shop is chosen.
    LaunchedEffect(state.shop?.id) { ShopSyncer(state.shop, vm, stock, sales, products, labels)() }
    // The catalog of phone models: at start, and again whenever the stock changes (the stock's models first).
    val catalog: CatalogViewModel = viewModel()
    val stockState = stock.stateFlow.collectAsState()
    LaunchedEffect(stockState.value.devices) { syncAccessoryList(catalog, stockState) }
    // The gate: ScreenContentLambda's last branch draws the spinner, the sign-in, the legal consent,
    // the shop setup or the main shell, as the session state says.
    @Suppress("UNCHECKED_CAST")
    val session = sessionState as MutableState<Any?>
    val hidden = remember { mutableStateOf<Any?>(false) }
    val splash = remember { mutableStateOf(true) }
    val gate = remember(vm) { ScreenContentLambda(vm, session, hidden, labels, stock, catalog, sales, products) }
    // The colours follow the appearance chosen (AppearancePrefs), or the phone's setting.
    val appearance by AppearancePrefs.state.collectAsState()
    val dark = when (appearance) {
        AppearanceMode.LIGHT -> false
        AppearanceMode.DARK -> true
        AppearanceMode.SYSTEM -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        // The self-update (accessories/dialogs/UpdateComposables.kt): the required-update screen over everything, and the
        // banner of a newer version offered at the top.
        Surface {
            Box(Modifier.fillMaxSize()) {
                // While the splash covers it, the gate under it is not read out (nor tapped, below).
                Box(if (splash.value) Modifier.fillMaxSize().clearAndSetSemantics {} else Modifier.fillMaxSize()) {
                    UpdateGate {
                        app.ui.actions.UpdateLifecycle()
                        Box(Modifier.fillMaxSize()) {
                            gate(B0.s_2.wrap(currentComposer), 0)
                            AnimatedUpdateBanner(Modifier.align(Alignment.TopCenter).statusBarsPadding(), promptedOnce = true)
                        }
                    }
                }
                // The launch splash (app/loading/LoadingIndicator.kt): its dots come in, then it grows and fades over
                // the gate, and is gone once its sequence ends.
                if (splash.value) Box(Modifier.fillMaxSize().pointerInput(Unit) {}) { LoadingDots { splash.value = false } }
            }
        }
    }
}
