/*
 * Forwards a tag code and label, together with the shop's shopId, to the repository's addModel and
 * returns its result unchanged.
 */
package app.ui.screens

import app.shop.CatalogViewModel
import pro.elde.app.core.Shop
import pro.elde.app.core.CatalogModel as AddModelOutcome

/** Verilen iki degeri magaza kimligiyle birlikte depoya iletir. */
class RemoteTagSync(
    private val repository: CatalogViewModel,
    private val shop: Shop,
) {
    suspend operator fun invoke(tagCode: String, label: String): AddModelOutcome =
        repository.addModel(tagCode, label, shop.shopId)
}
