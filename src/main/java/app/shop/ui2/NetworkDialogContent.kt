/*
 * Shows a network item's list inside a Material 3 pull-to-refresh box whose spinner follows
 * stateA. NetworkRefreshAction supplies the refresh handler and receives stateA through stateD
 * along with the shop, item and view model. NetworkItemList draws the content with the same
 * states, the formatters and the dismiss callback.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.shop.refresh.NetworkRefreshAction
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkItem

// Full screen dialog content: the item list inside a pull-to-refresh box
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.NetworkDialogContent(
    scope: CoroutineScope,
    shop: Shop,
    item: NetworkItem,
    navigator: ShopViewModel,
    stateA: MutableState<Boolean>,
    stateB: MutableState<Boolean>,
    stateC: MutableState<Boolean>,
    stateD: MutableState<Boolean>,
    dismissable: Boolean,
    dateFormatter: DateTimeFormatter,
    timeFormatter: DateTimeFormatter,
    onDismiss: () -> Unit,
    extra: NetworkItemActions,
    errorState: MutableState<Boolean>
) {
    // Reading stateA here makes this composable recompose when the value changes, so isRefreshing
    // tracks it.
    val kProperty1In = stateA.value

    // The handler is keyed only on scope, shop, item and navigator. If new state objects arrive
    // while those keys are unchanged, the old handler and its old states are kept.
    val onRefresh = remember(scope, shop, item, navigator) {
        NetworkRefreshAction(scope, stateA, shop, item, navigator, stateB, stateC, stateD)
    }

    PullToRefreshBox(
        isRefreshing = kProperty1In,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        NetworkItemList(
            stateB, errorState, stateC, stateD, extra, dateFormatter, timeFormatter, onDismiss, item, dismissable
        )
    }
}
