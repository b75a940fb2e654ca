/*
 * Renders one row of a lazy list of network model groups, looked up by the item index. The row
 * shares MutableState holders with the surrounding screen. A tap stores the row's brand as the
 * selected name and hands the group to callbacks.openGroup. While that brand stays selected, an
 * effect copies the group, the shop and the current items into the detail, action and status
 * states.
 */
package app.shop.ui2

import Y3.o7_2
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import pro.elde.app.core.Shop
import pro.elde.app.features.network.ModelGroupRow
import pro.elde.app.features.network.NetworkModelGroup

class NetworkGroupItemContent(
    val groups: List<NetworkModelGroup>,
    val shop: Shop,
    val shopLocationFromSignup: String,
    val itemsState: MutableState<List<*>>,
    val detailState: MutableState<Any?>,
    val actionState: MutableState<Any?>,
    val selectedNameState: MutableState<String?>,
    val statusState: MutableState<Any?>,
    val disabledState: MutableState<Boolean>,
    val context: Context,
    val callbacks: NetworkShopMarketCallbacks,
    val refreshState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below groups.size, or the lookup throws.
        val group = groups[index]
        // The effect reruns when the brand, the item count or the selected name changes. Only the
        // selected brand's row publishes its group, shop and items.
        LaunchedEffect(group.brand, itemsState.value.size, selectedNameState.value) {
            if (selectedNameState.value == group.brand) {
                detailState.value = group
                actionState.value = shop
                statusState.value = itemsState.value
            }
        }
        // Half alpha applies only when the row is disabled and the selected name differs from
        // shopLocationFromSignup, e.g. disabled true, selected "X", location "Y" gives 0.5f; if
        // either condition fails the row gets 1f.
        val alpha = if (disabledState.value && selectedNameState.value != shopLocationFromSignup) 0.5f else 1f
        Box(modifier = o7_2.b(Modifier, alpha)) {
            ModelGroupRow(group) {
                // The brand is stored before openGroup runs, and that change is one of the
                // effect's keys, so the effect reruns and this row publishes its group.
                selectedNameState.value = group.brand
                callbacks.openGroup(context, group, refreshState)
            }
        }
    }
}
