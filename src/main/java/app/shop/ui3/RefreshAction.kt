/*
 * Lets callers invoke this object as a suspend function to run the owner's refreshAccess.
 */
package app.shop.ui3

import pro.elde.app.core.ShopViewModel

class RefreshAction(private val owner: ShopViewModel) {
    suspend operator fun invoke() {
        owner.refreshAccess()
    }
}
