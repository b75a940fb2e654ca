/*
 * Runs the add-device save when invoked. It reads the chosen catalog model at click time. If a
 * model is set and the action is enabled, it marks the screen as saving and starts AddDeviceFlow
 * in the given coroutine scope. Every form state holder and the saving flag are forwarded to that
 * flow unchanged, along with the non-null catalog model. The mode field is not read.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.shop.DeviceCondition
import app.shop.InvoiceType
import java.time.LocalDate
import app.dratevo.ui.LocalImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel as AppModel
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel as StockStore
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.stock.StockAddSwitch

// Cihaz ekleme ekranının kaydet eylemi: katalog modeli seçilmeden kaydetme başlamaz.
class SaveDeviceAction3(
    val enabled: Boolean,
    val scope: CoroutineScope,
    val catalogState: MutableState<CatalogModel?>,
    val savingState: MutableState<Boolean>,
    val shop: Shop,
    val photos: SnapshotStateList<LocalImage>,
    val context: Context,
    val stockStore: StockStore,
    val labelStore: LabelStore,
    val prefill: AddPrefill,
    val stockAddSwitch: StockAddSwitch,
    val appModel: AppModel,
    val onSaved: (Any?) -> Unit,
    val nameState: MutableState<String?>,
    val priceState: MutableState<String>,
    val quantityState: MutableState<DeviceCondition>,
    val unitState: MutableState<Int?>,
    val codeState: MutableState<String>,
    val brandState: MutableState<String>,
    val categoryState: MutableState<String>,
    val noteState: MutableState<String>,
    val dateState: MutableState<String>,
    val locationState: MutableState<String>,
    val supplierState: MutableState<String>,
    val expiryState: MutableState<Boolean>,
    val batchState: MutableState<String?>,
    val imageState: MutableState<LocalDate?>,
    val tagState: MutableState<String>,
    val colorState: MutableState<InvoiceType?>,
    val sizeState: MutableState<Boolean>,
    val weightState: MutableState<Set<String>>,
    val volumeState: MutableState<String?>,
    val extraState: MutableState<String>,
    // Her iki kip de aynı kaydı yapar.
    val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
            // The local function takes the model as a parameter, so the null check below
            // smart-casts it to non-null for AddDeviceFlow.
            val form = fun(catalogModel: CatalogModel?) = run {
                // With no model chosen or the action disabled, nothing runs and savingState is
                // left unchanged.
                if (catalogModel != null && enabled) {
                    // The flag is set synchronously before the coroutine starts, so the next
                    // composition of the top bar sees saving as true even before the flow begins.
                    savingState.value = true
                    // The flow runs as a child of the caller's scope, so cancelling that scope
                    // also cancels the save.
                    scope.launch {
                        // The flow object is created inside the coroutine and invoked right away.
                        // The same savingState set above is passed as its last argument.
                        AddDeviceFlow(
                            shop,
                            photos,
                            context,
                            stockStore,
                            labelStore,
                            prefill,
                            stockAddSwitch,
                            appModel,
                            onSaved,
                            nameState,
                            catalogModel,
                            priceState,
                            quantityState,
                            unitState,
                            codeState,
                            brandState,
                            categoryState,
                            noteState,
                            dateState,
                            locationState,
                            supplierState,
                            expiryState,
                            batchState,
                            imageState,
                            tagState,
                            colorState,
                            sizeState,
                            weightState,
                            volumeState,
                            extraState,
                            savingState,
                        ).invoke()
                    }
                }
            }
            // For example, when catalogState.value is null, the call returns without launching
            // anything.
            return form(catalogState.value)
    }
}
