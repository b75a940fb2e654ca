package reports

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.reports.ui.DeviceCostLoader
import pro.elde.app.core.Shop

/**
 * The stock summary's costs: the shop's purchase prices by device id (app.reports.ui.DeviceCostLoader: the owner's
 * `device_costs`, all pages), handed to [onCosts]; [loaded] turns true when they are in (or could not be had).
 */
suspend fun loadDeviceCosts(shop: Shop?, loaded: MutableState<Boolean>, onCosts: (Map<String, Double>) -> Unit) {
    val costs = mutableStateOf<Map<String, Double>>(emptyMap())
    DeviceCostLoader(loaded, costs, shop)()
    onCosts(costs.value)
}
