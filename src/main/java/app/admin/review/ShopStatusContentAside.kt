// The first commit's DeviceListTopBarActions of ShopStatusContent.kt (in the build), moved here unchanged; out of the build:
// it is the stock list's top bar of another form of the stock screen (a selection mode), filed with the admin review;
// DeviceListMenuItems is declared nowhere and nothing calls it (the stock list's top bar is StockScreens.kt's StockActions).
package app.admin.review

import data.DeviceStatus

/**
 * Selection mode hides share and overflow actions; the toggle button stays in both modes.
 */
@Composable
fun RowScope.DeviceListTopBarActions(
    selectionMode: Boolean, onAvailableDevicesClick: () -> Unit, onSelectionModeChange: (Boolean) -> Unit,
    shopState: State<ShopState>, menuExpanded: MutableState<Boolean>, viewModel: ShopViewModel,
    onMenuAction: () -> Unit, menuDialog: MutableState<Boolean>, secondMenuDialog: MutableState<Boolean>
) {
    // Yalnızca stokta ya da rezerve cihaz varsa gösterilir.
    if (!selectionMode && shopState.value.devices.any { it.status == DeviceStatus.IN_STOCK || it.status == DeviceStatus.RESERVED }) {
        // The share action is offered only when some device is in stock or reserved.
        IconButton(onClick = onAvailableDevicesClick) { Icon(Icons.Default.Share, contentDescription = null) }
    }
    if (!selectionMode) {
        IconButton(onClick = { menuExpanded.value = true }) { Icon(Icons.Default.MoreVert, contentDescription = null) }
    }
    // The menu is always composed; visibility follows menuExpanded and dismissal resets it.
    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
        DeviceListMenuItems(viewModel, onMenuAction, menuDialog, shopState, menuExpanded, secondMenuDialog)
    }
    // The same button enters and leaves selection mode, with its icon showing the next action.
    IconButton(onClick = { onSelectionModeChange(!selectionMode) }) {
        Icon(if (selectionMode) Icons.Default.Close else Icons.Default.Edit, contentDescription = null)
    }
}
