// Facade: androidx.lifecycle.W_2 is Lifecycle under a short name (R8 merged ViewModelKt into it: j(vm) is
// viewModelScope). A W_2 hands every member on to the real Lifecycle it wraps; k(observer) is removeObserver.
package androidx.lifecycle

open class W_2(private val real: Lifecycle) : Lifecycle() {
    override fun addObserver(observer: LifecycleObserver) = real.addObserver(observer)
    override fun removeObserver(observer: LifecycleObserver) = real.removeObserver(observer)
    override val currentState get() = real.currentState
    fun k(observer: LifecycleObserver) = real.removeObserver(observer)

    companion object {
        @JvmStatic fun j(viewModel: ViewModel) = viewModel.viewModelScope
    }
}
