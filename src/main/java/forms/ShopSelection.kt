package forms

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop

/**
 * A shop row's tap in app/shop/ui2/ReturnSectionContent's shop list (kind 2 the row, kind 3 its radio button): [shop]
 * becomes the selected one ([state] holds its id).
 */
class ShopSelection(private val shop: Shop, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = shop.id
    }
}
