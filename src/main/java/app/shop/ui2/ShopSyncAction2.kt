/*
 * Suspends while the view model refreshes access, and does nothing else.
 */
package app.shop.ui2

import pro.elde.app.core.ShopViewModel

suspend fun shopSyncAction2(repository: ShopViewModel) {
    repository.refreshAccess()
}
