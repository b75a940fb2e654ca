/*
 * Builds two parts of the network UI: the lazily laid out item list and a dropdown with two
 * network menu entries. The list content comes from PairingDeviceLambda, which is remembered and
 * then cast to a LazyListScope receiver so LazyColumn can run it. Both menu entries are built by
 * DropdownMenuItemAction from the same states, scope, context, shop and chips, and differ only in
 * the final index, 0 or 1. Their text and icons come from NetworkMenuSingletons.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.menu.DropdownMenuItemAction
import app.shop.menu.NetworkMenuSingletons
import app.auth.PairingDeviceLambda as NetworkItemListContent
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.network.NetworkItem

// Pull-to-refresh content: the item list with 16dp padding and 12dp spacing
@Suppress("UNCHECKED_CAST") // the list's body is PairingDeviceLambda's kind 1, a Function1 given the list's scope
@Composable
fun BoxScope.NetworkItemList(
    stateB: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    stateC: MutableState<Boolean>,
    stateD: MutableState<Boolean>,
    actions: NetworkItemActions,
    dateFormatter: DateTimeFormatter,
    timeFormatter: DateTimeFormatter,
    onDismiss: () -> Unit,
    item: NetworkItem,
    dismissable: Boolean
) {
    // The keys leave out stateB, errorState, stateC and stateD. New state objects passed with
    // unchanged keys therefore keep the earlier content lambda.
    val content = remember(item, dismissable, dateFormatter, timeFormatter, onDismiss, actions) {
        NetworkItemListContent(
            stateB, errorState, stateC, stateD, actions, dateFormatter, timeFormatter, onDismiss, item, dismissable
        )
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
    )
}

// Dropdown menu content with the two network menu entries
@Composable
fun ColumnScope.NetworkListContent2(
    confirmInFlight: MutableState<Boolean>,
    networkDialogVisible: MutableState<Boolean>,
    showMapsDialog: MutableState<Boolean>,
    confirmDenyInFlight: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    scope1: CoroutineScope,
    context: Context,
    chips: ArrayList<*>,
    shop: Shop,
    canWriteNetwork: Boolean
) {
    // Remembered so recomposition reuses the same click handler. chips is compared as a key by
    // equals, so an ArrayList changed in place still equals itself and does not rebuild the
    // action.
    val firstAction = remember(scope1, context, shop, canWriteNetwork, chips) {
        DropdownMenuItemAction(
            scope1, confirmInFlight, networkDialogVisible, context, shop, canWriteNetwork, chips,
            showMapsDialog, confirmDenyInFlight, expanded, 0
        )
    }
    // The trailing index passed to DropdownMenuItemAction is the only thing that tells this
    // entry's handler apart from the second one.
    DropdownMenuItem(
        text = NetworkMenuSingletons.firstItemText,
        onClick = firstAction,
        leadingIcon = NetworkMenuSingletons.firstItemIcon,
    )
    // The same as the first action except for index 1, so both handlers share and write the same
    // menu and dialog states.
    val secondAction = remember(scope1, context, shop, canWriteNetwork, chips) {
        DropdownMenuItemAction(
            scope1, confirmInFlight, networkDialogVisible, context, shop, canWriteNetwork, chips,
            showMapsDialog, confirmDenyInFlight, expanded, 1
        )
    }
    DropdownMenuItem(
        text = NetworkMenuSingletons.secondItemText,
        onClick = secondAction,
        leadingIcon = NetworkMenuSingletons.secondItemIcon,
    )
}
