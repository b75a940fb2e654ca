// The first commit's device detail dialog and model matches of StockScreens.kt's stockScreen (in the build), moved here
// unchanged; out of the build: components.DeviceDetailDialog and search.rememberModelMatches are declared nowhere (the list opens a
// device's page, device/{id}, and filters by model itself). Both were handed to StockListContent (the line at the end).
package app.shop.ui4

import components.DeviceDetailDialog
import search.rememberModelMatches

    val detailDevice = remember { mutableStateOf<Device?>(null) }
    detailDevice.value?.let { device ->
        DeviceDetailDialog(device, session, onDismiss = { detailDevice.value = null })
    }
    val modelMatches = rememberModelMatches(session, query.value)
                    activeFilterCount, stockState, conditionFilter, statusFilter, abroadOnly, labelFilter,
                    labelState, query, brandFilter, countState, showAddProduct, detailDevice, searchField,
                    modeSwitch, brandCounts, visible, modelMatches, modelGroups, onScan, onEdit, onSell,
                    onDelete, onOpen, session, labelStore, supportsProducts,
