// Stand-in: androidx.activity.OnBackPressedDispatcher (Google-only). The newest enabled callback
// takes a back press; with none, the fallback runs (the activity's own back).
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.addLast(callback)
        callback.removers += { callbacks.remove(callback) }
    }

    /** As on Android: the callback counts only while the owner is at least STARTED. */
    fun addCallback(owner: LifecycleOwner, callback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        var added: (() -> Unit)? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> { addCallback(callback); added = callback.removers.last() }
                Lifecycle.Event.ON_STOP -> added?.let { callback.removers.remove(it); it() }
                Lifecycle.Event.ON_DESTROY -> callback.remove()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        callback.removers += { lifecycle.removeObserver(observer); added?.invoke() }
    }

    fun hasEnabledCallbacks(): Boolean = callbacks.any { it.isEnabled }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallbackOnBackPressed?.run()
    }
}
