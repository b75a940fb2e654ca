package app.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle

/** A screen shown before its host is ready: it follows its host's lifecycle state (LifecycleDispatcher's kind 3). */
class PreScreen {
    var lifecycleState by mutableStateOf(Lifecycle.State.INITIALIZED)
        private set

    /** [source] is the lifecycle the state came from, null when it is the host's own. */
    fun updateLifecycleState(source: Lifecycle?, state: Lifecycle.State) {
        lifecycleState = state
    }
}
