/*
 * Wraps one submit as a no-argument callback: each call passes the scope, saving flag, stock
 * model, both callbacks and the device unchanged to submitIfIdle, which decides what happens.
 */
package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import pro.elde.app.core.Device
import pro.elde.app.core.StockViewModel as StockStore
import app.branches.ui.submitIfIdle

internal class FinishDeviceAction(private val coroutineApi: CoroutineScope, private val saving: MutableState<Boolean>, private val stockViewModel: StockStore?, private val onError: Function1<Device, Unit>, private val inputScan: Function0<Unit>, private val deviceInfo: Device) : Function0<Unit> {
    override fun invoke() {
        submitIfIdle(this.coroutineApi, this.saving, this.stockViewModel, this.onError, this.inputScan, this.deviceInfo)
    }
}
