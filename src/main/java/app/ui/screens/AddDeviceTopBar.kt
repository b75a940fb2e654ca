/*
 * Builds the save action for the add-device screen's top bar and shows it as a save button. The
 * composable reads the saving flag, so the button recomposes when that flag changes. It also
 * memoizes a SaveDeviceAction3 that carries every form state holder into the save flow. Only the
 * plain inputs key the memo; the state holders are handed over as they are.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.shop.DeviceCondition
import app.shop.InvoiceType
import java.time.LocalDate
import app.dratevo.ui.LocalImage
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel as StockStore
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.stock.StockAddSwitch

// Üst çubuğun eylem alanı: yalnızca kaydet düğmesi.
@Composable
fun RowScope.AddDeviceTopBar(
    enabled: Boolean,
    scope: CoroutineScope,
    shop: Shop,
    context: Context,
    stockStore: StockStore,
    labelStore: LabelStore,
    appModel: AppModel,
    prefill: AddPrefill,
    stockAddSwitch: StockAddSwitch,
    onSaved: (Any?) -> Unit,
    savingState: MutableState<Boolean>,
    catalogState: MutableState<CatalogModel?>,
    photos: SnapshotStateList<LocalImage>,
    nameState: MutableState<String?>,
    priceState: MutableState<String>,
    quantityState: MutableState<DeviceCondition>,
    unitState: MutableState<Int?>,
    codeState: MutableState<String>,
    brandState: MutableState<String>,
    categoryState: MutableState<String>,
    noteState: MutableState<String>,
    dateState: MutableState<String>,
    locationState: MutableState<String>,
    supplierState: MutableState<String>,
    expiryState: MutableState<Boolean>,
    batchState: MutableState<String?>,
    imageState: MutableState<LocalDate?>,
    tagState: MutableState<String>,
    colorState: MutableState<InvoiceType?>,
    sizeState: MutableState<Boolean>,
    weightState: MutableState<Set<String>>,
    volumeState: MutableState<String?>,
    extraState: MutableState<String>,
) {
    // Reading the value here subscribes this composable to savingState, so when SaveDeviceAction3
    // sets it to true the button is redrawn.
    val saving = savingState.value
    // A new action is built only when one of these keys changes. The MutableState and list holders
    // are not keys, and the action reads catalogState.value each time it is clicked rather than
    // when it is created.
    val onClick = remember(
        enabled, scope, shop, context, stockStore, labelStore, appModel, prefill, stockAddSwitch, onSaved,
    ) {
        // The trailing 0 is the mode argument, which the action's invoke does not read.
        SaveDeviceAction3(
            enabled, scope, catalogState, savingState, shop,
            photos, context, stockStore, labelStore, prefill, stockAddSwitch, appModel,
            onSaved, nameState, priceState, quantityState, unitState, codeState, brandState,
            categoryState, noteState, dateState, locationState, supplierState, expiryState,
            batchState, imageState, tagState, colorState, sizeState, weightState, volumeState, extraState,
            0,
        )
    }
    // The button gets the saving flag, the enabled input and the memoized action as its click
    // handler.
    SaveButton(saving, enabled, onClick)
}
