package storage

import android.content.Context
import pro.elde.app.features.count.CountSessionStore

/**
 * Drops what the device stores for one shop (its running stock count in the "elde" preferences).
 * DeleteShopCoroutine runs [delete] once, without suspending, so it is a local removal, not a backend call.
 */
class ShopDeleter(private val context: Context, private val shopId: String) {
    companion object {
        @JvmStatic
        fun delete(deleter: ShopDeleter) = CountSessionStore.delete(deleter.context, deleter.shopId)
    }
}
