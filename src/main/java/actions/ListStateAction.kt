package actions

import androidx.compose.runtime.MutableState
import pro.elde.app.features.accessories.ProductSaleRow

/**
 * "Fişteki aksesuarları da iade et" in app/shop/ui2/ReturnSectionContent (kind 11): ticked, every accessory line of
 * [items] is returned in full; unticked, none is ([state] maps a line's id to its return quantity).
 */
class ListStateAction(private val kind: Int, private val items: List<*>, private val state: MutableState<Any?>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = items.filterIsInstance<ProductSaleRow>().associate { it.id to if (checked) it.quantity else 0 }
    }
}
