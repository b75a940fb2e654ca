package app.shop.ui

import pro.elde.app.features.accessories.Product
import app.shop.ui.CartItem as SellItem

// ProductListUpdater: "kind" selects the list mutation.  A product is either
// added (with qty=1) or an updated row replaces the matching one.
class ProductListUpdater(
    private val kind: Int,
    private val items: List<SellItem>,
    private val callback: (List<SellItem>) -> Unit,
) : (Any?) -> Unit {
    /**
     * kind 0 expects a Product and any other kind a SellItem; a wrong argument type throws on the
     * cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p = p1 as Product
                // A product without a price starts at 0.0; adding the same product twice gives two
                // rows.
                val newItem = SellItem(product = p, qty = 1, unitPrice = p.price ?: 0.0)
                callback(items + newItem)
            }

            else -> {
                val si = p1 as SellItem
                // Every row with the same product id is replaced; if none matches the list is
                // returned unchanged.
                callback(items.map { item ->
                    if (item.product.id == si.product.id) si else item
                })
            }
        }
    }

}
