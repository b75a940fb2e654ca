/*
 * Fetches a device's purchase price from the device_costs table into a Compose state for shop
 * owners.
 */
package app.accessories.ui

import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.features.sell.CostRow

// Only owners may see the purchase price; any failure leaves the state at null.
internal suspend fun CoroutineScope.loadCost(shop: Shop, device: Device, costState: MutableState<Double?>) {
    // Non-owners return before any query, so the state keeps whatever value it already had.
    if (!shop.isOwner()) {
        return
    }
    // The first matching row wins; no row or a null price also stores null, overwriting any
    // earlier value.
    costState.value = runCatching {
        SupabaseClients.client.from("device_costs")
            .select(Columns.raw("purchase_price")) {
                filter { eq("device_id", device.id) }
            }
            .decodeList<CostRow>()
            .firstOrNull()
            ?.purchasePrice
    }.getOrNull()
}
