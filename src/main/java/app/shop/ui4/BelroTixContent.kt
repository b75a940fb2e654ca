/*
 * Gathers all screen state, data lists and callbacks for a device list page and shows them as a
 * padded LazyColumn. invoke builds a DeviceListContent from every constructor value and uses it as
 * the LazyColumn's content. It keeps that content across recompositions until one of its keys
 * changes. The MutableState fields are passed on as the same objects, so the list reads and writes
 * state owned by the caller. Fields typed MutableState<*> or List<*> are only forwarded here and
 * never read.
 */
package app.shop.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.belrotix.LabelStore

class BelroTixContent(
    private val pageIndex: Int,
    private val selectedTab: MutableState<Int>,
    private val shopContext: MutableState<String?>,
    private val statusFilter: MutableState<*>,
    private val colorLeft: MutableState<String?>,
    private val colorRight: MutableState<String?>,
    private val selectedLabel: MutableState<*>,
    private val selectedDate: MutableState<String?>,
    private val minPrice: MutableState<String?>,
    private val maxPrice: MutableState<String?>,
    private val searchQuery: MutableState<*>,
    private val expandedDevice: MutableState<*>,
    private val primaryActions: @Composable (Device) -> Unit,
    private val secondaryActions: @Composable (Device) -> Unit,
    private val devices: List<Device>,
    private val shops: List<Shop>,
    private val labels: List<*>,
    private val selectedLabels: List<*>,
    private val onRefresh: () -> Unit,
    private val onDelete: (Device) -> Unit,
    private val onEdit: (Device) -> Unit,
    private val onSelect: (Device) -> Unit,
    private val onLabelClick: Function1<*, Unit>,
    private val shopViewModel: ShopViewModel,
    private val labelStore: LabelStore,
    private val isOwner: Boolean,
) {
    /**
     * MutableState keys do not override equals, so they are compared by identity: typing into a
     * filter changes the value inside a state object but does not rebuild listContent. Only a new
     * state object, a list that is not equal to the old one, or a new lambda does.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // The list content is rebuilt only when one of its inputs changes.
        val listContent =
            remember(
                isOwner, selectedTab, onRefresh, shopContext, statusFilter, colorLeft, colorRight,
                selectedLabel, selectedDate, minPrice, pageIndex, labelStore, devices, shops, onDelete,
                shopViewModel, labels, selectedLabels, onEdit, onSelect, onLabelClick, maxPrice,
                searchQuery, expandedDevice, primaryActions, secondaryActions,
            ) {
                // The argument order follows DeviceListContent, not this class's fields: maxPrice
                // comes second, selectedLabels comes before labels, and onEdit and onSelect come
                // before onDelete. Several of these share a type, so a swapped pair would still
                // compile.
                DeviceListContent(
                    pageIndex,
                    maxPrice,
                    selectedTab,
                    searchQuery,
                    shopContext,
                    statusFilter,
                    colorLeft,
                    colorRight,
                    selectedLabel,
                    selectedDate,
                    minPrice,
                    expandedDevice,
                    primaryActions,
                    secondaryActions,
                    devices,
                    shops,
                    selectedLabels,
                    labels,
                    onRefresh,
                    onEdit,
                    onSelect,
                    onDelete,
                    onLabelClick,
                    shopViewModel,
                    labelStore,
                    isOwner,
                )
            }
        // Only start, end and bottom padding are set here, and the 24dp bottom keeps the last row
        // off the screen edge.
        LazyColumn(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            content = listContent,
        )
    }
}
