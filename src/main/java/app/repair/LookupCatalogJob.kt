package app.repair

import androidx.compose.runtime.MutableState
import app.shop.CatalogViewModel
import pro.elde.app.core.CatalogModel

/**
 * Looks up the catalog model once a full 15-digit serial has been entered
 * and no model has been chosen yet.
 */
internal suspend fun lookupCatalogJob(
    repository: CatalogViewModel,
    serialState: MutableState<String>,
    modelState: MutableState<CatalogModel?>,
) {
    // Shorter or longer input, or a model already chosen, skips the lookup entirely.
    if (serialState.value.length != 15 || modelState.value != null) return

    val catalogModel = repository.findModelForImei(serialState.value)
    // The model is checked again after the suspending lookup, so a choice made in the meantime is
    // not overwritten.
    if (catalogModel != null && modelState.value == null) {
        modelState.value = catalogModel
    }
}
