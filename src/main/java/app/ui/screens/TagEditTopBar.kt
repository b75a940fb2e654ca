/*
 * Places one save button among the top bar's trailing actions and picks its behavior from isValid.
 * Both branches share the saving state. That state goes through isSaving to the button and is also
 * handed to the chosen action to update.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.branches.ui.isSaving
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** Device edit TopAppBar trailing actions (save / finish). */
@Composable
fun RowScope.TagEditTopBar(
    saving: MutableState<Boolean>,
    saveError: MutableState<String?>,
    lookupError: MutableState<String>,
    coroutineApi: CoroutineScope,
    inputScan: () -> Unit,
    onError: (Device) -> Unit,
    shopViewModel: ShopViewModel,
    deviceInfo: Device,
    deviceId: Device,
    stockViewModel: StockViewModel,
    isValid: Boolean,
    isEditingExisting: Boolean,
    isLookupPending: Boolean,
) {
    // A valid form gets a "Bitti" button that runs FinishDeviceAction. Otherwise the button saves
    // through SaveDeviceAction.
    if (isValid) {
        // enabled is the negation of saving.value, so the button cannot be pressed again while a
        // save is running.
        SaveButton(
            saving = isSaving(saving), enabled = !saving.value, onSave = remember(
                coroutineApi, deviceInfo, stockViewModel, onError, inputScan
            ) {
                // remember calls FinishDeviceAction during composition and keeps its result as
                // onSave until coroutineApi, deviceInfo, stockViewModel, onError or inputScan
                // changes.
                FinishDeviceAction(
                    coroutineApi = coroutineApi,
                    saving = saving,
                    stockViewModel = stockViewModel,
                    onError = onError,
                    inputScan = inputScan,
                    deviceInfo = deviceInfo,
                )
            }, label = "Bitti"
        )
    } else {
        // Here the button is enabled only when editing an existing device. No label is passed, so
        // SaveButton's default label is shown. saveError and lookupError reach SaveDeviceAction
        // but are not remember keys.
        SaveButton(
            saving = isSaving(saving), enabled = isEditingExisting, onSave = remember(
                coroutineApi,
                isEditingExisting,
                deviceInfo,
                deviceId,
                isLookupPending,
                stockViewModel,
                shopViewModel,
                onError,
            ) { SaveDeviceAction(isEditingExisting, coroutineApi, saving, deviceInfo, deviceId, isLookupPending, stockViewModel, shopViewModel, onError, saveError, lookupError) })
    }
}
