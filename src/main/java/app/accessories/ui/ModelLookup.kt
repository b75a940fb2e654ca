package app.accessories.ui

import androidx.compose.runtime.MutableState
import app.shop.CatalogViewModel

/**
 * Resolves the entered IMEI to a catalog model when no model is chosen yet.
 */
suspend fun lookupModel(
  repository: CatalogViewModel,
  tradeInState: MutableState<TradeIn>,
  modelFound: MutableState<Boolean>
) {
    var tradeIn = tradeInState.value
    // Runs only for a full 15-character IMEI and no chosen model.
    if (tradeIn.imei.length != 15 || tradeIn.model != null) return
    repository.findModelForImei(tradeIn.imei)?.let {
        // Checked again after the suspending lookup so a model picked meanwhile is not
        // overwritten.
        if (tradeInState.value.model == null) {
            tradeInState.value = tradeInState.value.copy(model = it)
            modelFound.value = true
        }
    }
}
