/*
 * Resolves the catalog model for a device into shared Compose state. When a model is already set
 * it does nothing. Otherwise it searches the loaded catalog list for the id in modelIdState, then
 * falls back to ScanRepository by brand and model name.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.scan.ScanRepository
import app.shop.CatalogViewModel
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Device

class CatalogModelLoader(
    private val catalogStore: CatalogViewModel,
    private val device: Device,
    private val modelState: MutableState<CatalogModel?>,
    private val modelIdState: MutableState<String?>,
) {
    suspend fun load() {
        if (modelState.value != null) return
        var found: CatalogModel? = null
        val modelId = modelIdState.value
        if (modelId != null) {
            for (item in catalogStore.models.value) {
                if (item.id == modelId) {
                    found = item
                    break
                }
            }
        }
        // Fall back to looking the model up by brand and model name.
        if (found == null) {
            found = ScanRepository.findDeviceModel(device.brand, device.model)
        }
        // A null result is stored too, so modelState stays empty and the next call repeats the
        // whole lookup.
        modelState.value = found
    }
}
