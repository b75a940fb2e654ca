package app.ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.features.screens.LifecycleDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/** How many of the app's modal screens are open; the update prompts wait while any is (isUpdatePromptAllowed). */
object ModalTracker {
    val openCount get() = CounterState.counter
}

/** The open-modal count under the first commit's name: a modal's effect lowers it when it leaves (CounterDecrementer). */
object CounterState {
    @JvmField
    val counter = L7.U_2(0)
}

/** Counts a modal screen as open while it is shown; CounterDecrementer lowers the count when it leaves. */
@Composable
fun TrackModal() {
    DisposableEffect(Unit) {
        CounterState.counter.update { (it as Int) + 1 }
        CounterDecrementer()
    }
}

/**
 * The self-update's lifecycle observer (LifecycleDispatcher, kind 2) while the app is shown: a check when the app comes
 * back to the front (6 hours after the last), the waiting install or the download taken up again.
 */
@Composable
fun UpdateLifecycle() {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        val observer = LifecycleDispatcher(2, Ref.BooleanRef())
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
