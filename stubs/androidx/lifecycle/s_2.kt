// Facade: androidx.lifecycle.s_2 is LifecycleEventObserver under a short name; e(source, event) is
// onStateChanged with the short-named owner and event. Implementations are real LifecycleEventObservers.
package androidx.lifecycle

interface s_2 : LifecycleEventObserver {
    fun e(source: u_2, event: o_2)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = e(u_2.of(source), o_2.from(event))
}
