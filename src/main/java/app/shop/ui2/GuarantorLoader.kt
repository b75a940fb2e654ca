/*
 * Replaces listState with the blocked-shop list fetched for this shop's id.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.BlockedShop

class GuarantorLoader(
  private val shop: Shop,
  private val listState: MutableState<List<BlockedShop>>,
) {
  suspend operator fun invoke() {
    listState.value = NetworkApi.getBlockedShops(shop.shopId)
  }
}
