package actions

import androidx.compose.runtime.MutableState

/**
 * The click actions of the lists' rows (app.shop.ui.BuyerListContent), one class switched on [kind]:
 * 1 a category filter's chip: picks [first]'s category [second], or clears it when it is picked already ([third] is
 * the picked category's state);
 * 3 a province row: [second] (the chosen province's state) takes the code [first], and the picker ([third]) closes;
 * 4 a network buyer's row: [first] (the pick callback) gets the buyer [second], then [third] closes the list.
 */
class ClickAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> (third as MutableState<Any?>).value = if (first == second) null else second
            3 -> {
                (second as MutableState<Any?>).value = first
                (third as MutableState<Any?>).value = false
            }
            else -> {
                (first as (Any?) -> Any?)(second)
                (third as () -> Any?)()
            }
        }
    }
}
