package app.belrotix.ui

import accessories.dialogs.errorMessage
import labels.DataSource as SaleDataSource
import pro.elde.app.features.belrotix.LabelStore
import kotlinx.coroutines.CoroutineScope

// Saves the label assignment; on failure the previous ids are restored locally and the error is reported.
internal suspend fun CoroutineScope.saveLabelCoroutine(
    store: LabelStore,
    shop: SaleDataSource,
    labelName: String,
    newIds: Set<String>,
    originalIds: Set<String>,
    onResult: (String) -> Unit,
) {
    try {
        store.saveLabels(shop, labelName, newIds)
    } catch (e: Exception) {
        // A failed save puts the original ids back locally, so the shown assignment matches what
        // was last stored; the error goes out only after that.
        store.applyLabels(shop, labelName, originalIds)
        onResult(errorMessage(e))
    }
}
