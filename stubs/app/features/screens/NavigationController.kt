// Facade: app.features.screens.NavigationController is androidx navigation's NavController under a made-up name (its
// lifecycle observer over the back queue): hostLifecycleState is the controller's internal one, backQueue its private back
// queue reached through the bridge the Kotlin compiler made for it (NavController.access$getBackQueue$p), and an entry's
// lifecycleState hands the host's state on to the entry's own handleLifecycleEvent and updateState.
package app.features.screens

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

typealias NavigationController = NavController

private val hostStateGetter = NavController::class.java.getMethod("getHostLifecycleState\$navigation_runtime")
private val hostStateSetter =
    NavController::class.java.getMethod("setHostLifecycleState\$navigation_runtime", Lifecycle.State::class.java)
private val backQueueBridge = NavController::class.java.getMethod("access\$getBackQueue\$p", NavController::class.java)

var NavigationController.hostLifecycleState: Lifecycle.State
    get() = hostStateGetter.invoke(this) as Lifecycle.State
    set(value) {
        hostStateSetter.invoke(this, value)
    }

@Suppress("UNCHECKED_CAST")
val NavigationController.backQueue: kotlin.collections.ArrayDeque<NavBackStackEntry>
    get() = backQueueBridge.invoke(null, this) as kotlin.collections.ArrayDeque<NavBackStackEntry>

/** An entry's lifecycle as the observer drives it: the host's state handed on, then the entry's state brought up to date. */
class EntryLifecycle(private val entry: NavBackStackEntry) {
    var hostLifecycleState: Lifecycle.State = entry.lifecycle.currentState
        set(value) {
            field = value
            // The entry keeps the host's state privately; its public handleLifecycleEvent takes it from an event's target.
            val event = Lifecycle.Event.upTo(value) ?: Lifecycle.Event.downFrom(Lifecycle.State.CREATED)
            if (event != null && event.targetState == value) entry.handleLifecycleEvent(event)
        }

    fun updateState() = entry.updateState()
}

val NavBackStackEntry.lifecycleState: EntryLifecycle get() = EntryLifecycle(this)
