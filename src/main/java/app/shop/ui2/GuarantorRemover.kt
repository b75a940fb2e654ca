/*
 * Removes a guarantor link through the remote "network_guarantor_remove" call, sending this shop's
 * id and the other party's id. On success it shows a message built from the row's name.
 */
package app.shop.ui2

import app.branches.ui.client
import app.branches.ui.remoteCall
import app.json.JsonObjectBuilder
import app.shop.SupabaseClients
import app.ui.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.GuarantorRow

class GuarantorRemover(
  private val shop: Shop,
  private val row: GuarantorRow,
  private val callback: ShopViewModel,
) : suspend () -> Unit {
  /** ShopActionTask's shape: the last slot (the compiled continuation) is unused. */
  constructor(shop: Shop, row: GuarantorRow, callback: ShopViewModel, unused: Any?) : this(shop, row, callback)

  override suspend operator fun invoke() {
    // If the remote call throws, the exception propagates and no message is shown.
    client(SupabaseClients.supabase).remoteCall(
      "network_guarantor_remove",
      JsonObjectBuilder().apply {
        put("p_me", shop.shopId)
        put("p_other", row.otherId)
      }.build(),
    )
    callback.showMessage(
      row.name +
        (if (row.relation == "guaranteeing") " kefilliğinden çekildiniz" else " ile kefillik kaldırıldı"),
    )
  }
}
