/*
 * Triggers fetchModels on the catalog view model with an empty list.
 */
package app.repair

import app.shop.CatalogViewModel

internal suspend fun refreshStatusJob(repository: CatalogViewModel) {
    repository.fetchModels(emptyList())
}
