package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import pro.elde.app.core.Device
import pro.elde.app.core.StockViewModel as StockStore
import app.branches.ui.submitIfIdle

/**
 * Wraps submitIfIdle as a no-argument click handler; all the idle check and saving work happens
 * there.
 */
internal class FinishDeviceAction(private val scope: CoroutineScope, private val savingState: MutableState<Boolean>, private val stockStore: StockStore?, private val onFinish: Function1<Device, Unit>, private val onDismiss: Function0<Unit>, private val device: Device) : Function0<Unit> {
    override fun invoke() {
        submitIfIdle(this.scope, this.savingState, this.stockStore, this.onFinish, this.onDismiss, this.device)
    }
}
