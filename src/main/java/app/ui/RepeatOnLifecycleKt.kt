/*
 * Suspends until a Lifecycle reaches STARTED, returning at once if it already has, and otherwise
 * waits for the next onStart from a one-off observer.
 */
package app.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until this lifecycle is at least [Lifecycle.State.STARTED]. */
internal suspend fun Lifecycle.repeatOnLifecycle() {
    if (currentState >= Lifecycle.State.STARTED) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val obs = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    if (cont.isActive) cont.resume(Unit)
                }
            }
            observer = obs
            addObserver(obs)
        }
    } finally {
        // Runs after both resume and cancellation, so the observer never stays registered.
        observer?.let { removeObserver(it) }
    }
}
