// Stand-in: the sales procedures the sales tab calls: search_sales and search_product_sales (a shop's sales and
// accessory sales matching a text), sales_range_summary (a period's totals per kind and per day), the sale's
// return (return_sale_with_trade_in) and clear_sale_customer (an accessory line's return is Products' return_product_sale).
// Each answer is computed from the core's tables and its sales_with_profit / product_sales_view views.
package backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

object Sales : BackendPart {
    private val istanbul: ZoneId = ZoneId.of("Europe/Istanbul")
    private val tr = java.util.Locale.forLanguageTag("tr-TR")

    override fun install(db: Db) = with(db) {
        rpcs["search_sales"] = { d, uid, a ->
            val shopId = member(d, uid, a.str("p_shop"))
            val q = a.str("p_query").orEmpty().trim().lowercase(tr)
            JsonArray(d.read("sales_with_profit", uid).filter { it.str("shop_id") == shopId }
                .filter { s -> listOf("brand", "model", "imei", "imei2", "customer_name", "customer_phone", "seller_name")
                    .any { s.str(it)?.lowercase(tr)?.contains(q) == true } }
                .sortedByDescending { it.str("sold_at") }.take(limit(a)))
        }
        rpcs["search_product_sales"] = { d, uid, a ->
            val shopId = member(d, uid, a.str("p_shop"))
            val q = a.str("p_query").orEmpty().trim().lowercase(tr)
            JsonArray(d.read("product_sales_view", uid).filter { it.str("shop_id") == shopId }
                .filter { s -> listOf("name", "compatible", "seller_name").any { s.str(it)?.lowercase(tr)?.contains(q) == true } }
                .sortedByDescending { it.str("sold_at") }.take(limit(a)))
        }
        rpcs["sales_range_summary"] = { d, uid, a -> summary(d, uid, a) }
        rpcs["clear_sale_customer"] = { d, uid, a ->
            val sale = saleOf(d, uid, a.str("p_sale"))
            d.update("sales", { it.str("id") == sale.str("id") },
                obj("customer_name" to null, "customer_phone" to null, "customer_cleared_at" to Db.now()), actor = uid)
            JsonNull
        }
        rpcs["return_sale_with_trade_in"] = { d, uid, a -> returnSale(d, uid, a) }
    }

    private fun limit(a: JsonObject) = a["p_limit"].num()?.toInt() ?: 100

    private fun member(d: Db, uid: String?, shopId: String?): String {
        if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmeye erişiminiz yok.")
        return shopId!!
    }

    private fun saleOf(d: Db, uid: String?, id: String?): JsonObject {
        val sale = d.all("sales").firstOrNull { it.str("id") == id } ?: throw DbError(404, "P0002", "Satış bulunamadı.")
        member(d, uid, sale.str("shop_id"))
        return sale
    }

    /** The istanbul day a row was sold on. */
    private fun dayOf(row: JsonObject): LocalDate = Instant.parse(row.str("sold_at")).atZone(istanbul).toLocalDate()

    /**
     * Per kind (a phone's condition, new or used, and accessories) the count, revenue and cost of the period's sales,
     * split by whether the purchase price is known; and per day the count and amount. Void sales count for nothing,
     * a returned sale for what was kept of it.
     */
    private fun summary(d: Db, uid: String?, a: JsonObject): JsonObject {
        val shopId = member(d, uid, a.str("p_shop"))
        val from = LocalDate.parse(a.str("p_from")); val to = LocalDate.parse(a.str("p_to"))
        fun inRange(r: JsonObject) = r.str("shop_id") == shopId && dayOf(r).let { !it.isBefore(from) && !it.isAfter(to) }
        class Acc(var qty: Int = 0, var revenue: Double = 0.0, var cost: Double = 0.0)
        val lines = LinkedHashMap<Pair<String, Boolean>, Acc>()
        val days = sortedMapOf<LocalDate, Acc>()
        for (s in d.read("sales_with_profit", uid).filter(::inRange)) {
            if (s.bool("is_void") == true) continue
            val returned = s.str("returned_at") != null
            val revenue = s["net_revenue"].num() ?: 0.0
            val price = s["purchase_price"].num()
            val acc = lines.getOrPut((s.str("condition") ?: "used") to (price != null)) { Acc() }
            if (!returned) acc.qty++
            acc.revenue += revenue
            if (price != null && !returned) acc.cost += price + (s["service_cost"].num() ?: 0.0) + (s["card_fee"].num() ?: 0.0)
            days.getOrPut(dayOf(s)) { Acc() }.also { it.qty++; it.revenue += revenue }
        }
        for (p in d.read("product_sales_view", uid).filter(::inRange)) {
            val qty = p["net_qty"].num()?.toInt() ?: 0
            val unitCost = p["unit_cost"].num()
            val acc = lines.getOrPut("accessory" to (unitCost != null)) { Acc() }
            acc.qty += qty
            acc.revenue += p["net_revenue"].num() ?: 0.0
            if (unitCost != null) acc.cost += unitCost * qty + (p["card_fee"].num() ?: 0.0)
            days.getOrPut(dayOf(p)) { Acc() }.also { it.qty++; it.revenue += p["net_revenue"].num() ?: 0.0 }
        }
        return obj(
            "lines" to JsonArray(lines.map { (k, v) -> obj("kind" to k.first, "has_cost" to k.second, "qty" to v.qty, "revenue" to v.revenue, "cost" to v.cost) }),
            "days" to JsonArray(days.map { (day, v) -> obj("day" to day.toString(), "count" to v.qty, "amount" to v.revenue) }),
        )
    }

    /**
     * A phone sale's return: staff may take it only where the shop lets them and within its return window, the owner
     * always; the refund can't exceed the sale. The device goes back to stock (or service), the trade-in device back to
     * the customer when asked, and the accessory lines given back to their stock. Reason "entry_error" voids the sale.
     */
    private fun returnSale(d: Db, uid: String?, a: JsonObject): JsonElement {
        val sale = saleOf(d, uid, a.str("p_sale"))
        val shop = d.all("shops").first { it.str("id") == sale.str("shop_id") }
        if (sale.str("returned_at") != null || sale.bool("is_void") == true) throw DbError(400, "P0001", "Bu satış zaten iade edilmiş.")
        if (d.memberRole(uid, shop.str("id")) != "owner") {
            val days = shop["return_window_days"].num()?.toLong() ?: 14
            if (shop.bool("staff_can_return") != true) throw DbError(403, "P0001", "İade almak için işletme sahibinin onayı gerekiyor.")
            if (Instant.parse(sale.str("sold_at")).plus(days, ChronoUnit.DAYS).isBefore(Instant.now()))
                throw DbError(403, "P0001", "İade süresi ($days gün) geçmiş. Sadece işletme sahibi iade alabilir.")
        }
        val price = sale["sale_price"].num() ?: 0.0
        val refund = a["p_refund_amount"].num() ?: price
        if (refund < 0 || refund > price) throw DbError(400, "P0001", "İade tutarı satış tutarını aşamaz.")
        val void = a.str("p_reason") == "entry_error"
        d.update("sales", { it.str("id") == sale.str("id") }, obj("returned_at" to Db.now(), "return_reason" to a.str("p_reason"),
            "refund_amount" to refund, "is_void" to void, "trade_in_returned" to (a.bool("p_give_back_trade_in") == true)), actor = uid)
        val patch = mutableListOf<Pair<String, Any?>>("status" to (a.str("p_restock_as") ?: "in_stock"))
        a.str("p_condition_after")?.let { patch += "condition" to it }
        a["p_battery_health_after"].num()?.let { patch += "battery_health" to it.toInt() }
        sale.str("device_id")?.let { id -> d.update("devices", { it.str("id") == id }, obj(*patch.toTypedArray()), actor = uid) }
        if (a.bool("p_give_back_trade_in") == true) sale.str("trade_in_device_id")?.let { id ->
            d.update("devices", { it.str("id") == id }, obj("status" to "removed", "exit_reason" to "return", "exited_at" to Db.now()), actor = uid)
        }
        (a["p_accessories"] as? JsonArray)?.forEach { e ->
            val item = e as JsonObject
            val line = d.all("accessory_sales").firstOrNull { it.str("id") == item.str("id") && it.str("sale_id") == sale.str("id") }
                ?: throw DbError(404, "P0002", "Satış satırı bulunamadı.")
            returnLine(d, uid, line, item["qty"].num()?.toInt() ?: 0)
        }
        return JsonNull
    }

    /** Gives [qty] units of an accessory sale line back: the line counts them returned, the product's stock takes them. */
    private fun returnLine(d: Db, uid: String?, line: JsonObject, qty: Int) {
        val left = (line["qty"].num()?.toInt() ?: 0) - (line["returned_qty"].num()?.toInt() ?: 0)
        if (qty <= 0 || qty > left) throw DbError(400, "P0001", "İade adedi satılan adedi aşamaz.")
        d.update("accessory_sales", { it.str("id") == line.str("id") },
            obj("returned_qty" to (line["returned_qty"].num()?.toInt() ?: 0) + qty), actor = uid)
        val product = d.all("products").firstOrNull { it.str("id") == line.str("product_id") } ?: return
        d.update("products", { it.str("id") == product.str("id") }, obj("quantity" to (product["quantity"].num()?.toInt() ?: 0) + qty), actor = uid)
        d.insert("product_moves", obj("shop_id" to line.str("shop_id"), "product_id" to product.str("id"), "kind" to "return", "qty" to qty,
            "created_by" to uid), actor = uid)
    }
}
