package sales

import androidx.compose.runtime.MutableState
import pro.elde.app.features.accessories.ProductSaleRow

/**
 * An accessory line's tap in app/shop/ui2/ReturnSectionContent (kind 2): a line being returned ([returnQuantity] above
 * zero) stays sold, otherwise it is returned in full ([state] maps a line's id to its return quantity).
 */
@Suppress("UNCHECKED_CAST")
class SaleRowAction(private val row: ProductSaleRow, private val returnQuantity: Int, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = (state.value as Map<String, Int>) + (row.id to if (returnQuantity > 0) 0 else row.quantity)
    }
}
