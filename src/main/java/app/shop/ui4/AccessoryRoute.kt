/*
 * Composes the sale screen for one device taken from the route's "id" argument. It stops when
 * needsPaywall returns false. It then looks the device up in the stock view model's device flow,
 * falling back to the copy seen on first composition. With neither, it launches ReloadCoroutine
 * once and shows nothing. Otherwise the remembered callbacks are handed to DeviceSaleContent
 * together with the view models.
 */
package app.shop.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.auth.DeferredActionRunner
import app.compose.ComposableScope
import androidx.navigation.NavController as Analytics
import D2.h_2 as NavCallback
import androidx.navigation.NavBackStackEntry as NavEntry
import app.paywall.needsPaywall
import app.shop.CatalogViewModel
import app.ui.DeviceSaleContent
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

class AccessoryRoute(
    private val appState: ShopViewModel,
    private val navController: Analytics,
    private val deviceStore: StockViewModel,
    private val session: CatalogViewModel,
    private val products: ProductsViewModel,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ComposableScope, entry: NavEntry) {
        val deviceId = entry.arguments?.getString("id") ?: ""
        val backAction = remember(navController) {
            NavCallback(navController, 7)
        }
        val isReady = needsPaywall(
            app = appState,
            onClose = backAction,
        )
        if (!isReady) return
        val deviceState = deviceStore.devices.collectAsState()
        val device = deviceState.value.devices.firstOrNull {
            it.id == deviceId
        }
        // This value is fixed at first composition. It keeps the screen up if the device later
        // leaves the list, but stays null if the device was absent at first.
        val cachedDevice = remember { device }
        val resolvedDevice = device ?: cachedDevice ?: run {
            // Keyed on Unit, so the reload starts once per entry into this branch, and the return
            // that follows leaves the screen empty.
            LaunchedEffect(Unit) {
                ReloadCoroutine(navController, null)(this, null)
            }
            return
        }
        val onSold = remember(deviceStore, deviceId, onBack, navController) {
            DeferredActionRunner(deviceStore, deviceId, onBack, navController, 11)
        }
        val closeAction = remember(navController) {
            NavCallback(navController, 8)
        }
        DeviceSaleContent(
            device = resolvedDevice,
            vm = appState,
            stock = deviceStore,
            catalog = session,
            products = products,
            onSold = onSold,
            onBack = closeAction,
        )
    }
}
