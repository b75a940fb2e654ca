/*
 * Delegates straight to loadGuarantorNames with the same arguments and adds no behaviour of its
 * own.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.NetworkDirectoryShop

suspend fun shopRefresh(shop: Shop, ctrlListing: NetworkDirectoryShop, ctrlRows: MutableState<Set<String>>, mbBusy: MutableState<Boolean>) {
    loadGuarantorNames(shop, ctrlListing, ctrlRows, mbBusy)
}
