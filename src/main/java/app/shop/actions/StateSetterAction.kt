package app.shop.actions

import androidx.compose.runtime.MutableState

/**
 * A picker's or a field's change written into its state: the stock option chips (ShopSectionContent, case 23) and
 * the price change's note (PriceChangeSheet, case 15) put the picked value or the typed text as it is.
 */
class StateSetterAction(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
