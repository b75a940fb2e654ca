/*
 * Wraps a callback and a shared MutableState, and kind decides how an incoming value is handled:
 * forward a stored URI, forward a scanned code once, choose a product kind, or reset a flag and
 * forward text.
 */
package app.dratevo.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.scan.ScannedCode
import app.shop.ui4.ProductKind
import pro.elde.app.core.Device

class UriStateCallback(
    val onChange: (Any?) -> Any?,
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The two-argument form always builds kind 0, taking state and callback in swapped order.
     */
    constructor(state: MutableState<Any?>, onChange: (Any?) -> Any?) : this(onChange, state, 0)

    override fun invoke(flag: Any?): Any? {
        when (kind) {
            // Fires only on true and only when a URI is stored, passing it on as a one-element
            // list.
            0 -> if (flag as Boolean) {
                (state.value as Uri?)?.let {
                    val uris = listOf(it)
                    onChange(uris)
                }
            }
            1 -> {
                val code = flag as ScannedCode
                // state acts as a guard: the first code sets it true and is forwarded, and later
                // codes are dropped until something sets it false again.
                if (!(state.value as Boolean)) {
                    state.value = true
                    onChange(code)
                }
            }
            2 -> {
                // A non-null device always yields DEVICE; otherwise the stored ProductKind is
                // passed on.
                val productKind = if (flag as Device? != null) ProductKind.DEVICE else state.value as ProductKind
                onChange(productKind)
            }
            else -> {
                val text = flag as String
                state.value = false
                onChange(text)
            }
        }
        // Returns Unit whichever branch ran.
        return Unit
    }
}
