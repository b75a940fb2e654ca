package returns

import androidx.compose.runtime.MutableState
import pro.elde.app.features.accessories.ProductSaleRow

/**
 * An accessory line's controls in app/shop/ui2/ReturnSectionContent ([state] maps a line's id to its return quantity):
 * kind 0 its checkbox (ticked: the whole line comes back, else none), kind 1 its "İade adedi" stepper (that many).
 */
@Suppress("UNCHECKED_CAST")
class ReturnRowAction(private val row: ProductSaleRow, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val quantity = if (kind == 0) (if (value as Boolean) row.quantity else 0) else value as Int
        state.value = (state.value as Map<String, Int>) + (row.id to quantity)
    }
}
