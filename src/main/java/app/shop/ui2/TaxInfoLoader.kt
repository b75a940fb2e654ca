/*
 * Fetches the shop's tax info into targetState only when status is "rejected"; any other status
 * leaves it unchanged.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.MyTaxInfo

suspend fun loadTaxInfo(status: String, shop: Shop, targetState: MutableState<MyTaxInfo?>) {
    if (status == "rejected") targetState.value = NetworkRepository.getMyTaxInfo(shop.shopId)
}
