/*
 * Wraps the manual-entry screen's state holders, scope, shop id and completion callback in a
 * no-argument function object. The screen can pass it as a single submit handler, and each call
 * forwards everything to submitManual.
 */
package app.scan

import androidx.compose.runtime.MutableState
import app.shop.ShopState
import app.ui.submitManual
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device

/** Submits the manually entered code with the captured screen state. */
class SubmitManualAction(
    private val codeState: MutableState<String>,
    private val shopState: MutableState<ShopState>,
    private val manualEntry: Boolean,
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val errorState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val pendingState: MutableState<Boolean>,
    private val shopId: String,
    private val onDone: (Device?) -> Unit,
    private val submitState: MutableState<Any?>,
) : () -> Unit {
    override operator fun invoke() {
        // The argument order differs from the constructor: submitState comes before scope, and
        // manualEntry comes last.
        submitManual(
            codeState, shopState, busyState, errorState, resultState, pendingState,
            submitState, scope, shopId, onDone, manualEntry,
        )
    }
}
