/*
 * Asks the catalog view model to fetch models, passing an empty list.
 */
package app.repair

import app.shop.CatalogViewModel

internal suspend fun refreshCatalogJob(repository: CatalogViewModel) {
    repository.fetchModels(emptyList())
}
