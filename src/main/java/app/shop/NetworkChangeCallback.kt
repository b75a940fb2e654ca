/*
 * Maps connectivity callbacks to a boolean handed to SetFlagAction, launched in the manager's
 * scope: true when a network appears, false when none is available.
 */
package app.shop

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.shop.RealtimeSyncManager as LiveSyncManager

class NetworkChangeCallback(
    val manager: LiveSyncManager,
    val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        manager.scope.launch(block = SetFlagAction(true, manager, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onLost(network: Network) {
        val active = connectivityManager.activeNetwork
        // After a loss the flag stays true only if a different network is active, for example when
        // Wi-Fi drops while mobile data remains.
        val hasOtherNetwork = active != null && active != network
        manager.scope.launch(block = SetFlagAction(hasOtherNetwork, manager, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onUnavailable() {
        manager.scope.launch(block = SetFlagAction(false, manager, null) as suspend CoroutineScope.() -> Unit)
    }
}
