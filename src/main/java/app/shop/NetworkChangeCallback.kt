package app.shop

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.launch
import app.shop.RealtimeSyncManager as LiveSyncManager

class NetworkChangeCallback(
    val manager: LiveSyncManager,
    val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Flag changes run in the manager's scope because callbacks arrive on a system thread.
        manager.scope.launch { manager.setReady(true) }
    }

    override fun onLost(network: Network) {
        val active = connectivityManager.activeNetwork
        // A lost network counts as offline only when no other active network remains.
        val hasOtherNetwork = active != null && active != network
        manager.scope.launch { manager.setReady(hasOtherNetwork) }
    }

    override fun onUnavailable() {
        manager.scope.launch { manager.setReady(false) }
    }
}
