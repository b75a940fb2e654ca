/*
 * Reads one page at a time from Supabase Postgrest tables, with each query filtered to the shop's
 * shopId and limited by range(from, to). A pager can therefore call a method repeatedly with
 * advancing bounds. Costs come from device_costs as device_id and purchase_price, decoded either
 * as DeviceCost or as Export.Cost. Sales come from sales_with_profit within a day range, and
 * devices come from devices. Each query sets an explicit order that the page bounds are taken
 * against.
 */
package app.reports.ui

import app.sales.ui.DayRange
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.DeviceCost
import pro.elde.app.features.settings.Export

// Page queries for a shop; from and to are the row range of one page.
class ShopDeviceQuery(private val shop: Shop) {
    suspend fun deviceCosts(from: Long, to: Long): List<DeviceCost> {
        return SupabaseClients.supabase.from("device_costs")
            .select(columns = Columns.raw("device_id,purchase_price")) {
                filter { eq("shop_id", shop.shopId) }
                order("device_id", Order.ASCENDING)
                // Postgrest ranges include both ends, so from 0 to 99 returns at most 100 rows.
                range(from, to)
            }.decodeList<DeviceCost>()
    }

    suspend fun exportCosts(from: Long, to: Long): List<Export.Cost> {
        return SupabaseClients.supabase.from("device_costs")
            .select(columns = Columns.raw("device_id,purchase_price")) {
                filter { eq("shop_id", shop.shopId) }
                order("device_id", Order.ASCENDING)
                range(from, to)
            }.decodeList<Export.Cost>()
    }

    /** One page of the sales of [range] (Istanbul days, both ends inclusive), newest first, in the export's row type. */
    suspend fun sales(range: DayRange, from: Long, to: Long): List<Export.Sale> {
        return SupabaseClients.supabase.from("sales_with_profit")
            .select {
                filter {
                    eq("shop_id", shop.shopId)
                    // The start instant is included and rows at exactly endIso are excluded, so
                    // adjacent day ranges do not share rows.
                    gte("sold_at", range.startIso())
                    lt("sold_at", range.endIso())
                }
                order("sold_at", Order.DESCENDING)
                // Orders rows that share the same sold_at by id, so a page boundary falling
                // between them stays stable.
                order("id", Order.DESCENDING)
                range(from, to)
            }.decodeList<Export.Sale>()
    }

    suspend fun devices(from: Long, to: Long): List<Device> {
        return SupabaseClients.supabase.from("devices")
            .select {
                filter { eq("shop_id", shop.shopId) }
                order("created_at", Order.DESCENDING)
                // Rows created at the same time are ordered by id, keeping their place fixed
                // across page requests.
                order("id", Order.ASCENDING)
                range(from, to)
            }.decodeList<Device>()
    }
}
