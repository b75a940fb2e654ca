// Stand-in: androidx.activity.OnBackPressedCallback (Google-only), as the real one.
package androidx.activity

abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
    internal val removers = mutableListOf<() -> Unit>()

    abstract fun handleOnBackPressed()

    fun remove() = removers.toList().forEach { it() }
}
