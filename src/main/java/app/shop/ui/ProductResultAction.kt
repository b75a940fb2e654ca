package app.shop.ui

import androidx.compose.runtime.MutableIntState

/** Ürünü seçilen adet ve fiyatla sepete ekler, sonra kapatır. */
class ProductResultAction(val onAddToCart: (CartItem) -> Unit, private val item: CartItem, private val price: Double, private val onDismiss: () -> Unit, val qty: MutableIntState) : () -> Unit {
    /**
     * The item's product is rebuilt with the live qty and the given price. The quantity and price
     * stored on the item are not used.
     */
    override fun invoke() {
        val n = qty.intValue
        onAddToCart(CartItem(item.product, n, price))
        onDismiss()
    }
}
