package app.shop

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow

/** Requests to the main screen from outside it: open something in the stock tab, refresh after coming back. */
object ShopEvents {
    val openRequests = MutableStateFlow<String?>(null)
    val refreshRequests = MutableStateFlow(0)
    private var last: Lifecycle.State? = null

    /** Each return to the foreground (RESUMED after another state) asks for a refresh. */
    fun onLifecycleState(state: Lifecycle.State) {
        if (state == Lifecycle.State.RESUMED && last != null && last != Lifecycle.State.RESUMED) refreshRequests.value += 1
        last = state
    }
}
