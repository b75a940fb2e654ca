/*
 * Wires up shared app services the first time it runs. Each of the three view models gets the
 * private "elde" SharedPreferences if it has none. When the core ShopViewModel has no preferences
 * yet, it also sets up error reporting and seeds the repository's readyState from the current
 * network. It then registers a NetworkChangeCallback, builds the shared BillingClient once and
 * launches four starter jobs in the core view model's scope. Everything after the core prefs
 * assignment depends on core.prefs being null, so a later call with the same view model does not
 * re-register callbacks or relaunch the starters.
 */
package app.loading

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import app.paywall.BillingManager
import app.shop.NetworkChangeCallback
import app.shop.NetworkStarter
import app.shop.ShopAccessStarter
import app.shop.ShopPurchaseStarter
import app.shop.ShopSyncStarter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import kotlinx.coroutines.launch
import pro.elde.app.core.ErrorReporter
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.accessories.ProductsViewModel

class AppInitializer(
    private val stock: StockViewModel,
    private val context: Context,
    private val accessories: ProductsViewModel,
    private val core: ShopViewModel,
) {
    suspend operator fun invoke() {
        val appContext = context.applicationContext
        if (stock.prefs == null) {
            stock.prefs = appContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
        }
        val accessoryContext = context.applicationContext
        if (accessories.prefs == null) {
            accessories.prefs = accessoryContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
        }
        val coreContext = context.applicationContext
        if (core.prefs == null) {
            core.prefs = coreContext.getSharedPreferences("elde", Context.MODE_PRIVATE)
            ErrorReporter.init(coreContext)
            val repository = core.repository
            // The active flag is set before registering, so another path reaching this repository
            // skips registering a second callback.
            if (!repository.active) {
                repository.active = true
                val connectivityManager =
                    coreContext.getSystemService(ConnectivityManager::class.java)
                if (connectivityManager != null) {
                    val activeNetwork = connectivityManager.activeNetwork
                    // Example: no active network gives false, and so do null capabilities, because
                    // the safe call yields null and null == true is false.
                    val hasInternet = activeNetwork != null &&
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                    // The value is seeded here so readers have an initial state before the
                    // registered callback reports any change.
                    repository.readyState.value = hasInternet
                    try {
                        connectivityManager.registerDefaultNetworkCallback(
                            NetworkChangeCallback(
                                repository,
                                connectivityManager
                            )
                        )
                    } catch (t: Throwable) {
                        Result.failure<Unit>(t)
                    }
                }
            }
            // BillingManager.billingClient is shared and only built when absent, with
            // BillingManager's purchase listener, pending one-time purchases and automatic service
            // reconnection.
            if (BillingManager.billingClient == null) {
                val billingContext = coreContext.applicationContext
                BillingManager.billingClient = BillingClient
                    .newBuilder(billingContext)
                    .setListener(BillingManager.purchasesUpdatedListener)
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder()
                            .enableOneTimeProducts()
                            .build()
                    )
                    .enableAutoServiceReconnection()
                    .build()
            }
            // invoke returns without waiting for these four jobs, which run concurrently with no
            // order between them and end when the view model's scope is cancelled.
            val coroutineScope = core.viewModelScope
            coroutineScope.launch { ShopSyncStarter(core).invoke() }
            coroutineScope.launch { ShopPurchaseStarter(core).invoke() }
            coroutineScope.launch { ShopAccessStarter(core).invoke() }
            coroutineScope.launch { NetworkStarter(core, coreContext).invoke() }
        }
    }
}
