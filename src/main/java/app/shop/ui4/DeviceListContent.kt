package app.shop.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.shop.FormatUtils
import app.shop.ShopState
import java.time.ZoneId
import kotlinx.datetime.toJavaInstant
import labels.DataSource as LabelTarget
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.belrotix.LabelStore
import util.matchesSearch

/**
 * BelroTixContent's phone list (not the same-package class DeviceListContent, a device card's
 * lambda): the devices that pass the status, colour, label, date, price and search filters, as one
 * card of DeviceListItem2 rows, each row the device's card with its primary actions and, for the
 * expanded device, its secondary ones; nothing matching shows DeviceResultsContent's no-results. The page, tab,
 * shop, label lists, refresh, label click and owner arguments are not read here.
 */
fun DeviceListContent(
    pageIndex: Int,
    maxPrice: MutableState<String?>,
    selectedTab: MutableState<Int>,
    searchQuery: MutableState<*>,
    shopContext: MutableState<String?>,
    statusFilter: MutableState<*>,
    colorLeft: MutableState<String?>,
    colorRight: MutableState<String?>,
    selectedLabel: MutableState<*>,
    selectedDate: MutableState<String?>,
    minPrice: MutableState<String?>,
    expandedDevice: MutableState<*>,
    primaryActions: @Composable (Device) -> Unit,
    secondaryActions: @Composable (Device) -> Unit,
    devices: List<Device>,
    shops: List<Shop>,
    selectedLabels: List<*>,
    labels: List<*>,
    onRefresh: () -> Unit,
    onEdit: (Device) -> Unit,
    onSelect: (Device) -> Unit,
    onDelete: (Device) -> Unit,
    onLabelClick: Function1<*, Unit>,
    shopViewModel: ShopViewModel,
    labelStore: LabelStore,
    isOwner: Boolean,
): LazyListScope.() -> Unit = {
    // The states are read here, inside the list's content, so a change of any filter rebuilds the rows.
    val query = (searchQuery.value as? String).orEmpty()
    val colors = listOfNotNull(colorLeft.value, colorRight.value)
    val label = selectedLabel.value as? String
    val date = selectedDate.value?.take(10)
    val min = minPrice.value?.toDoubleOrNull()
    val max = maxPrice.value?.toDoubleOrNull()
    val labelState = labelStore.state.value
    val visible = devices.filter { d ->
        val day = d.createdAt.toJavaInstant().atZone(ZoneId.systemDefault()).toLocalDate().toString()
        (statusFilter.value == null || d.status == statusFilter.value) &&
            (colors.isEmpty() || d.color in colors) &&
            (label == null || label in labelState.linksFor(LabelTarget.DEVICE, d.id)) &&
            (date == null || date == day || date == FormatUtils.parseDate(day)) &&
            (min == null || (d.listPrice ?: -1.0) >= min) &&
            (max == null || (d.listPrice ?: Double.MAX_VALUE) <= max) &&
            matchesSearch("${d.title} ${labelState.labelsFor(LabelTarget.DEVICE, d.id).joinToString(" ") { it.name }}", query)
    }
    if (visible.isNotEmpty()) {
        // One card: the sell swipe edits, the delete swipe deletes, a tap selects.
        val row = DeviceListItem2(visible, visible.lastIndex, onEdit, onDelete, {}) { device ->
            Column {
                val deviceLabels = labelStore.state.collectAsState().value.labelsFor(LabelTarget.DEVICE, device.id)
                deviceCard(device, deviceLabels, isStock = true, onLongClick = {}, onClick = { onSelect(device) })
                primaryActions(device)
                if (expandedDevice.value == device || expandedDevice.value == device.id) secondaryActions(device)
            }
        }
        items(visible.size, key = { visible[it].id }) { index -> row(this, index) }
    } else if (devices.isNotEmpty()) {
        // Only "nothing matches" is drawn: the empty stock's add button has no callback among these arguments.
        val filters = listOf(statusFilter.value, label, date, min, max).count { it != null } + colors.size + (if (query.isBlank()) 0 else 1)
        // The empty results clear the colours and the price range (FilterClearer's kind, searchFilter, minPrice, maxPrice).
        val results = DeviceResultsContent(
            shopViewModel, emptyList(), filters, colorLeft, colorRight, mutableStateOf(false), minPrice, maxPrice,
            mutableStateOf(ShopState(devices = devices)), {},
        )
        item { results.invoke(this, currentComposer, 0) }
    }
}
