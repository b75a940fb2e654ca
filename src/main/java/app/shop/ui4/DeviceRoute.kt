/*
 * Composes one of two device screens, chosen by kind. A kind of 0 opens the entry form, prefilled
 * from the route's tag and imei arguments. Any other value opens the edit form for the device
 * named by "id". Both branches build a back callback, stop when needsPaywall returns false, and
 * remember their callbacks keyed on navController so they are rebuilt only when it changes. The
 * edit branch seeds its state from the store and relies on FetchDeviceAction to fill it.
 */
package app.shop.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.branches.ui.DeviceFormScreen
import app.compose.ComposableScope
import androidx.navigation.NavController as Analytics
import D2.h_2 as NavCallback
import androidx.navigation.NavBackStackEntry as NavEntry
import app.loading.EventDispatcher
import app.paywall.needsPaywall
import app.shop.CatalogViewModel
import app.ui.Tracker
import app.ui.screens.AddPrefill
import app.ui.screens.DeviceEntryWrapper
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

class DeviceRoute(
    private val appState: ShopViewModel,
    private val navController: Analytics,
    private val deviceStore: StockViewModel,
    private val catalogViewModel: CatalogViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: ComposableScope, entry: NavEntry) {
        when (kind) {
            0 -> {
                // A blank tag is turned into null, so it compares and prefills the same as an
                // absent one.
                val tag = entry.arguments?.getString("tag")?.takeUnless {
                    it.isBlank()
                }
                val imei = entry.arguments?.getString("imei") ?: ""
                val backAction = remember(navController) {
                    NavCallback(navController, 3)
                }
                val isReady = needsPaywall(appState, backAction)
                if (!isReady) return
                val prefill = remember {
                    // A pending prefill is consumed once and reused only for the same tag and IMEI
                    val tracked = Tracker.pendingPrefill
                    var matched: AddPrefill? = null
                    // Any pending prefill is cleared here even when it does not match, so it is
                    // never applied to a later screen.
                    if (tracked != null) {
                        Tracker.pendingPrefill = null
                        // Null and empty tags compare equal. For example, a tracked prefill with
                        // no tag and IMEI 123 matches a route with no tag and imei 123.
                        if ((tracked.tagPayload ?: "") == (tag ?: "")) {
                            if (tracked.imei == imei) {
                                matched = tracked
                            }
                        }
                    }
                    matched ?: AddPrefill(
                        imei = imei,
                        tagPayload = tag,
                        tagSymbology = if (tag != null) "qr" else null,
                    )
                }
                val deviceSelectHandler = remember(navController) {
                    EventDispatcher(navController, 5)
                }
                DeviceEntryWrapper(
                    prefill = prefill,
                    appState = appState,
                    deviceStore = deviceStore,
                    catalogViewModel = catalogViewModel,
                    onDeviceSelect = deviceSelectHandler,
                )
            }
            else -> {
                val deviceId = entry.arguments?.getString("id") ?: ""
                val backAction = remember(navController) {
                    NavCallback(navController, 4)
                }
                val isReady = needsPaywall(appState, backAction)
                if (!isReady) return
                // Seeded once from the store's current snapshot rather than collected, so later
                // store updates do not change it. FetchDeviceAction skips its lookup when this is
                // already set.
                val deviceState = remember {
                    val cached = deviceStore.devices.value.devices.firstOrNull {
                        it.id == deviceId
                    }
                    mutableStateOf<Device?>(cached)
                }
                LaunchedEffect(deviceId) {
                    FetchDeviceAction(
                        deviceState = deviceState,
                        deviceId = deviceId,
                        navController = navController,
                    )
                }
                // Nothing is composed while the device is unknown; a failed lookup navigates back
                // instead.
                val device = deviceState.value ?: return
                val deviceSelectHandler = remember(navController) {
                    EventDispatcher(navController, 6)
                }
                val cancelAction = remember(navController) {
                    NavCallback(navController, 5)
                }
                val submitAction = remember(navController) {
                    NavCallback(navController, 6)
                }
                DeviceFormScreen(
                    device = device,
                    appState = appState,
                    deviceStore = deviceStore,
                    catalogViewModel = catalogViewModel,
                    onDeviceSelect = deviceSelectHandler,
                    onCancel = cancelAction,
                    onSubmit = submitAction,
                )
            }
        }
    }
}
