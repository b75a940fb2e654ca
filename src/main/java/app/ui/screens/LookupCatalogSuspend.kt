/*
 * Looks up a catalog model from a 15-character value and stores the result. On the first hit it
 * also applies the model and shows the database view.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.shop.CatalogViewModel
import pro.elde.app.core.CatalogModel

internal suspend fun lookupCatalog(
    catalogRepository: CatalogViewModel,
    counterIndex: MutableState<String>,
    text: MutableState<CatalogModel?>,
    karma: MutableState<CatalogModel?>,
    showDatabase: MutableState<Boolean>,
    isCounting: MutableState<Int?>,
    indexing: MutableState<String>,
) {
    // Any other length clears the result without a lookup.
    if (counterIndex.value.length != 15) {
        text.value = null
        return
    }
    val hit = catalogRepository.findModelForImei(counterIndex.value)
    text.value = hit
    // Applied only while karma is still null, so an existing selection is never replaced.
    if (karma.value == null && hit != null) {
        applyCatalogModel(karma, showDatabase, isCounting, indexing, hit)
        showDatabase.value = true
    }
}
