/*
 * Removes one cart row when a swipe settles on EndToStart or when an accessibility action fires.
 * For the swipe, it hands the callback a new list without that row.
 */
package app.shop.ui

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions

// SwipeDeleteHandler: handles both swipe-to-dismiss (EndToStart) and the
// accessibility custom action for the same row removal.
// kind=0: SwipeToDismissBoxValue predicate; kind=1: semantics lambda.
class SwipeDeleteHandler(
    private val callback: (List<SellItem>) -> Unit,
    private val items: List<SellItem>,
    private val target: SellItem,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val v = p1 as SwipeToDismissBoxValue
                // Returning true accepts the swipe. StartToEnd and Settled return false, so the
                // box does not confirm those states.
                return if (v == SwipeToDismissBoxValue.EndToStart) {
                    // Filters by product id, so every item that shares the target's product id is
                    // dropped.
                    callback(items.filter { it.product.id != target.product.id })
                    true
                } else false
            }

            else -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.customActions = listOf(
                    CustomAccessibilityAction(label = "Kaldır", action = ActionDispatch(callback, items, target, 0))
                )
            }
        }
        return Unit
    }

}
