/*
 * Each run call asks the shop view model to refresh access once.
 */
package app.shop.ui2

import pro.elde.app.core.ShopViewModel

private class PollCoroutine(private val repository: ShopViewModel) {
    suspend fun run() {
        repository.refreshAccess()
    }
}
