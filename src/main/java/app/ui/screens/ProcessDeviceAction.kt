/*
 * Wraps reloadItems for one device as a suspend function that takes a CoroutineScope, so it can be
 * started like the other device actions; the scope itself is not used.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import branches.reloadItems
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device

/**
 * Runs [reloadItems] for the device with the two given states.
 */
class ProcessDeviceAction(
    private val device: Device,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reloadItems(device, loadingState, errorState)
    }
}
