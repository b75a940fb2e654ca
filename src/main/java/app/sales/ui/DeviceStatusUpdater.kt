/*
 * Loads the sale's own device and its trade-in device from the devices table, one after the other,
 * and writes the results into the caller's Compose state holders. Battery text and the new-device
 * flag come from the first device. A missing device gives an empty battery string and a false
 * flag. The trade-in device only raises the warning. It never clears it.
 */
@file:JvmName("DeviceStatusUpdater")

package app.sales.ui

import androidx.compose.runtime.MutableState
import app.shop.DeviceCondition
import app.shop.StockStatus as DeviceStatus
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import pro.elde.app.core.Device
import pro.elde.app.features.sales.SaleRow

suspend fun updateDeviceStatus(
    sale: SaleRow,
    price: Double,
    initialDevice: MutableState<Device?>,
    batteryRaw: MutableState<String>,
    isNewDevice: MutableState<Boolean>,
    tradeInDevice: MutableState<Device?>,
    showTradeWarning: MutableState<Boolean>,
    tradeAmountTaken: MutableState<String>,
) {
    initialDevice.value = fetchDevice(sale.deviceId)
    batteryRaw.value = initialDevice.value?.batteryHealth?.toString() ?: ""
    isNewDevice.value = initialDevice.value?.condition == DeviceCondition.NEW

    tradeInDevice.value = fetchDevice(sale.tradeInDeviceId)
    // The warning fires only for a found trade-in that is not SOLD. The taken amount is the price
    // truncated by toLong, so 1499.9 becomes "1499".
    if (tradeInDevice.value != null && tradeInDevice.value?.status != DeviceStatus.SOLD) {
        showTradeWarning.value = true
        tradeAmountTaken.value = price.toLong().toString()
    }
}

internal suspend fun fetchDevice(id: String?): Device? {
    if (id == null) return null
    // A null id skips the query. A failed query or decode, or an empty match, also yields null, so
    // callers see one absent case.
    return runCatching {
        SupabaseClients.supabase
            .from("devices")
            .select(Columns.raw("*")) {
                filter {
                    filter("id", FilterOperator.EQ, id)
                }
            }
            .decodeList<Device>()
            .firstOrNull()
    }.getOrNull()
}
