package app.reports.ui

import androidx.compose.runtime.MutableState
import app.features.branchstock.BranchStockRepository as PagedFetcher
import pro.elde.app.core.Shop

class DeviceCostLoader(
    private val loaded: MutableState<Boolean>,
    private val costsByDevice: MutableState<Map<String, Double>>,
    private val shop: Shop?,
) {
    suspend operator fun invoke() {
        // Without a shop that can load costs, the map stays as it is and loading counts as done.
        if (shop == null || !shop.isOwner) {
            loaded.value = true
            return
        }
        // A failed fetch yields an empty map rather than an error, and rows without a purchase
        // price are dropped; a repeated deviceId keeps the last price.
        costsByDevice.value = runCatching {
            PagedFetcher.fetchAllRows(ShopDeviceQuery(shop!!)::deviceCosts)
        }.getOrDefault(emptyList()).mapNotNull { row ->
            row.purchasePrice?.let { row.deviceId to it }
        }.toMap()
        // Set only after the map is written, so readers never see loaded with stale costs.
        loaded.value = true
    }
}
