// Stand-in: the report procedures of the summary tab: shop_report (a shop's phone sales over the last p_days days by
// brand, model, speed and payment method, its summary, its service jobs and the age of the stock it holds now), monthly_report (the
// owner's month: phone and accessory sales, their cost, card fees, the month's expenses by category and the net profit)
// and copy_recurring_expenses (the previous month's recurring expenses added to p_month once; the count added);
// business_monthly_report (monthly_report over the owner's branches of the business, with each branch's totals and the
// previous month's), branch_comparison (each branch's sales over p_days and its stock) and stock_exit_report. Each
// answer is computed from the core's tables and its sales_with_profit / product_sales_view views; profits only for the
// shop's owner.
package backend

import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Reports : BackendPart {
    override fun install(db: Db) = with(db) {
        rpcs["shop_report"] = { d, uid, a -> shopReport(d, uid, a) }
        rpcs["monthly_report"] = { d, uid, a -> monthlyReport(d, uid, a) }
        rpcs["copy_recurring_expenses"] = { d, uid, a -> copyRecurring(d, uid, a) }
        rpcs["business_monthly_report"] = { d, uid, a -> businessMonthlyReport(d, uid, a) }
        rpcs["branch_comparison"] = { d, uid, a -> branchComparison(d, uid, a) }
        rpcs["stock_exit_report"] = { d, uid, a -> stockExitReport(d, uid, a) }
    }

    private fun daysBetween(from: String?, to: String?): Double? {
        if (from == null || to == null) return null
        return Duration.between(Instant.parse(from), Instant.parse(to)).toMinutes() / 1440.0
    }

    private fun shopReport(d: Db, uid: String?, a: JsonObject): JsonObject {
        val shopId = a.str("p_shop")
        val role = d.memberRole(Core.signedIn(uid), shopId) ?: throw DbError(403, "42501", "Bu işletmeye erişiminiz yok.")
        val owner = role == "owner"
        val since = Instant.now().minus(Duration.ofDays((a["p_days"].num() ?: 30.0).toLong()))
        fun inPeriod(r: JsonObject) = r.str("shop_id") == shopId && r.str("sold_at")?.let { !Instant.parse(it).isBefore(since) } == true
        val all = d.read("sales_with_profit", uid).filter { inPeriod(it) && it.bool("is_void") != true }
        val kept = all.filter { it.str("returned_at") == null }
        val devices = d.all("devices").filter { it.str("shop_id") == shopId }
        val created = devices.associate { it.str("id") to it.str("created_at") }
        fun daysToSell(s: JsonObject) = daysBetween(created[s.str("device_id")], s.str("sold_at"))
        fun profitOf(rows: List<JsonObject>): Double? = if (!owner) null else rows.mapNotNull { it["profit"].num() }.takeIf { it.isNotEmpty() }?.sum()

        val brands = kept.groupBy { it.str("brand") ?: "" }.map { (brand, rows) ->
            obj("brand" to brand, "count" to rows.size, "revenue" to rows.sumOf { it["net_revenue"].num() ?: 0.0 }, "profit" to profitOf(rows))
        }.sortedByDescending { it["revenue"].num() }
        val models = kept.groupBy { (it.str("brand") ?: "") to (it.str("model") ?: "") }.map { (k, rows) ->
            val days = rows.mapNotNull(::daysToSell)
            obj("model" to k.second, "brand" to k.first, "count" to rows.size, "revenue" to rows.sumOf { it["net_revenue"].num() ?: 0.0 },
                "profit" to profitOf(rows), "avg_days" to days.takeIf { it.isNotEmpty() }?.average())
        }
        val top = models.sortedWith(compareByDescending<JsonObject> { it["count"].num() }.thenByDescending { it["revenue"].num() }).take(10)
        val fastest = models.filter { (it["count"].num() ?: 0.0) >= 2 && it["avg_days"].num() != null }
            .sortedBy { it["avg_days"].num() }.take(5).map { obj("model" to it.str("model"), "count" to it["count"], "avg_days" to it["avg_days"]) }

        // A split payment counts each part under its own method.
        val methods = LinkedHashMap<String, Pair<Int, Double>>()
        var cashIn = 0.0
        for (s in kept) {
            val split = s["payment_split"] as? JsonObject
            val parts = split?.mapValues { it.value.num() ?: 0.0 }?.filterValues { it > 0 }
                ?: mapOf((s.str("payment_method") ?: "cash") to (s["net_revenue"].num() ?: 0.0))
            for ((m, amount) in parts) methods[m] = methods[m].let { (it?.first ?: 0) + 1 to (it?.second ?: 0.0) + amount }
            cashIn += parts["cash"] ?: 0.0
        }
        val payments = methods.map { (m, v) -> obj("method" to m, "count" to v.first, "revenue" to v.second) }.sortedByDescending { it["revenue"].num() }

        val now = Instant.now().toString()
        val stock = devices.filter { it.str("status") == "in_stock" || it.str("status") == "reserved" }
        val ages = stock.map { (daysBetween(it.str("created_at"), now) ?: 0.0) to (it["list_price"].num() ?: 0.0) }
        val bands = listOf("0-14 gün" to 0.0, "15-29 gün" to 15.0, "30-59 gün" to 30.0, "60+ gün" to 60.0)
        val stockAge = bands.mapIndexed { i, (label, low) -> ages.filter { it.first >= low && (i == bands.lastIndex || it.first < bands[i + 1].second) }.let { obj("label" to label, "count" to it.size, "value" to it.sumOf { p -> p.second }) } }

        val trade = kept.filter { it.str("trade_in_device_id") != null }
        val acc = d.read("product_sales_view", uid).filter(::inPeriod)
        val sellDays = kept.mapNotNull(::daysToSell)
        val summary = obj(
            "sold" to kept.size, "revenue" to kept.sumOf { it["net_revenue"].num() ?: 0.0 }, "profit" to profitOf(kept),
            "avg_days_to_sell" to sellDays.takeIf { it.isNotEmpty() }?.average(),
            "returns" to all.count { it.str("returned_at") != null },
            "stock_count" to stock.size, "reserved_count" to stock.count { it.str("status") == "reserved" },
            "stock_value" to ages.sumOf { it.second }, "stock_avg_age" to ages.takeIf { it.isNotEmpty() }?.map { it.first }?.average(),
            "cash_in" to cashIn, "trade_ins" to trade.size, "trade_in_value" to trade.sumOf { it["trade_in_value"].num() ?: 0.0 },
            "card_fees" to if (owner) kept.sumOf { it["card_fee"].num() ?: 0.0 } else null,
            "accessories" to obj("sold" to acc.sumOf { it["net_qty"].num() ?: 0.0 }.toInt(), "revenue" to acc.sumOf { it["net_revenue"].num() ?: 0.0 },
                "profit" to if (owner) acc.mapNotNull { it["profit"].num() }.takeIf { it.isNotEmpty() }?.sum() else null),
        )
        // Service: the customer jobs delivered in the period (fee, and for the owner fee less cost and card fee) and those still open.
        val jobs = d.all("service_jobs").filter { it.str("shop_id") == shopId && it.str("kind") == "customer" }
        val delivered = jobs.filter { it.str("status") == "delivered" && it.str("delivered_at")?.let { t -> !Instant.parse(t).isBefore(since) } == true }
        val service = obj("delivered" to delivered.size, "revenue" to delivered.sumOf { it["fee"].num() ?: 0.0 },
            "profit" to if (owner) delivered.sumOf { (it["fee"].num() ?: 0.0) - (it["cost"].num() ?: 0.0) - (it["card_fee"].num() ?: 0.0) } else null,
            "open" to jobs.count { it.str("status") in listOf("received", "in_repair", "ready") })
        return obj("is_owner" to owner, "summary" to summary, "service" to service, "by_brand" to JsonArray(brands), "top_models" to JsonArray(top),
            "fastest" to JsonArray(fastest), "payments" to JsonArray(payments), "stock_age" to JsonArray(stockAge))
    }

    private fun owner(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) != "owner") throw DbError(403, "42501", "Muhasebe raporlarını yalnız işletme sahibi görebilir.")
    }

    private fun monthOf(a: JsonObject): java.time.YearMonth = java.time.YearMonth.from(java.time.LocalDate.parse(a.str("p_month")!!.take(10)))

    private val zone = java.time.ZoneId.of("Europe/Istanbul")
    private fun monthOfTime(t: String?) = t?.let { java.time.YearMonth.from(Instant.parse(it).atZone(zone)) }

    private fun monthlyReport(d: Db, uid: String?, a: JsonObject): JsonObject {
        val shopId = a.str("p_shop")
        owner(d, uid, shopId)
        return shopMonth(d, uid, shopId, monthOf(a))
    }

    /** One shop's month: phone, accessory and service income, their costs and card fees, expenses, cash and stock. */
    private fun shopMonth(d: Db, uid: String?, shopId: String?, month: java.time.YearMonth): JsonObject {
        fun inMonth(r: JsonObject, col: String = "sold_at") = r.str("shop_id") == shopId && monthOfTime(r.str(col)) == month
        val phones = d.read("sales_with_profit", uid).filter { inMonth(it) && it.bool("is_void") != true }
        val acc = d.read("product_sales_view", uid).filter(::inMonth)
        val jobs = d.all("service_jobs").filter { inMonth(it, "delivered_at") && it.str("kind") == "customer" && it.str("status") == "delivered" }
        val phoneRevenue = phones.sumOf { it["net_revenue"].num() ?: 0.0 }
        val kept = phones.filter { it.str("returned_at") == null }
        val newOnes = kept.filter { it.str("condition") == "new" }
        val trade = kept.filter { it.str("trade_in_device_id") != null }
        val phoneCost = kept.sumOf { (it["purchase_price"].num() ?: 0.0) + (it["service_cost"].num() ?: 0.0) }
        val phoneFees = kept.sumOf { it["card_fee"].num() ?: 0.0 }
        val accRevenue = acc.sumOf { it["net_revenue"].num() ?: 0.0 }
        val accCost = acc.sumOf { (it["unit_cost"].num() ?: 0.0) * (it["net_qty"].num() ?: 0.0) }
        val accFees = acc.sumOf { it["card_fee"].num() ?: 0.0 }
        val jobRevenue = jobs.sumOf { it["fee"].num() ?: 0.0 }
        val jobCost = jobs.sumOf { it["cost"].num() ?: 0.0 }
        val jobFees = jobs.sumOf { it["card_fee"].num() ?: 0.0 }
        val expenses = d.all("shop_expenses").filter { it.str("shop_id") == shopId && it.str("spent_on")?.take(7) == month.toString() }
        val byCategory = expenses.groupBy { it.str("category") ?: "other" }.mapValues { (_, rows) -> rows.sumOf { it["amount"].num() ?: 0.0 } }
        val expenseTotal = byCategory.values.sum()
        // Money in by method: a split counts each part under its own method; an accessory sold with a phone is in the phone's.
        val cash = HashMap<String, Double>()
        fun take(r: JsonObject, amount: Double) {
            val split = (r["payment_split"] as? JsonObject)?.mapValues { it.value.num() ?: 0.0 }?.filterValues { it > 0 }
            (split ?: mapOf((r.str("payment_method") ?: "cash") to amount)).forEach { (m, v) -> cash[m] = (cash[m] ?: 0.0) + v }
        }
        phones.forEach { take(it, it["sale_price"].num() ?: 0.0) }
        acc.filter { it.str("sale_id") == null }.forEach { take(it, (it["qty"].num() ?: 0.0) * (it["unit_price"].num() ?: 0.0)) }
        jobs.forEach { take(it, it["fee"].num() ?: 0.0) }
        val bought = d.all("devices").filter { inMonth(it, "created_at") && it.str("id") !in d.all("sales").map { s -> s.str("trade_in_device_id") } }
        fun costOf(id: String?) = d.all("device_costs").firstOrNull { it.str("device_id") == id }?.get("purchase_price").num() ?: 0.0
        val restocks = d.all("product_moves").filter { inMonth(it, "created_at") && it.str("kind") == "in" }
        val stock = d.all("devices").filter { it.str("shop_id") == shopId && (it.str("status") == "in_stock" || it.str("status") == "reserved") }
        val revenue = phoneRevenue + accRevenue + jobRevenue
        val cogs = phoneCost + accCost + jobCost
        val fees = phoneFees + accFees + jobFees
        val gross = revenue - cogs - fees
        return obj(
            "phones" to obj("count" to kept.size, "new_count" to newOnes.size, "used_count" to kept.size - newOnes.size,
                "new_revenue" to newOnes.sumOf { it["net_revenue"].num() ?: 0.0 }, "used_revenue" to (kept - newOnes.toSet()).sumOf { it["net_revenue"].num() ?: 0.0 },
                "returned_count" to phones.size - kept.size, "revenue" to phoneRevenue, "cost" to kept.sumOf { it["purchase_price"].num() ?: 0.0 },
                "service_cost" to kept.sumOf { it["service_cost"].num() ?: 0.0 }, "card_fee" to phoneFees, "refunds" to phones.sumOf { if (it.str("returned_at") != null) it["refund_amount"].num() ?: 0.0 else 0.0 },
                "trade_in_count" to trade.size, "trade_in_value" to trade.sumOf { it["trade_in_value"].num() ?: 0.0 },
                "missing_cost" to kept.count { it["purchase_price"].num() == null }),
            "accessories" to obj("count" to acc.sumOf { it["net_qty"].num() ?: 0.0 }.toInt(), "revenue" to accRevenue, "cost" to accCost, "card_fee" to accFees,
                "returned_qty" to acc.sumOf { it["returned_qty"].num() ?: 0.0 }.toInt()),
            "service" to obj("count" to jobs.size, "revenue" to jobRevenue, "cost" to jobCost, "card_fee" to jobFees),
            "expenses" to obj("total" to expenseTotal, "count" to expenses.size, "by_category" to JsonObject(byCategory.mapValues { json(it.value) })),
            "cash" to obj("in_cash" to (cash["cash"] ?: 0.0), "in_card" to (cash["card"] ?: 0.0), "in_transfer" to (cash["transfer"] ?: 0.0),
                "trade_payouts" to trade.sumOf { it["trade_in_value"].num() ?: 0.0 },
                "refunds_phone" to phones.sumOf { if (it.str("returned_at") != null) it["refund_amount"].num() ?: it["sale_price"].num() ?: 0.0 else 0.0 },
                "refunds_accessory" to acc.sumOf { (it["returned_qty"].num() ?: 0.0) * (it["unit_price"].num() ?: 0.0) }),
            "other" to obj("purchases" to bought.sumOf { costOf(it.str("id")) }, "purchases_count" to bought.size,
                "accessory_purchases" to restocks.sumOf { m -> (m["qty"].num() ?: 0.0) * (d.all("product_costs").firstOrNull { it.str("product_id") == m.str("product_id") }?.get("purchase_price").num() ?: 0.0) },
                "stock_cost" to stock.sumOf { costOf(it.str("id")) }, "stock_count" to stock.size),
            "totals" to obj("revenue" to revenue, "cogs" to cogs, "card_fees" to fees, "gross_profit" to gross, "expenses" to expenseTotal,
                "net_profit" to gross - expenseTotal, "missing_cost" to kept.count { it["purchase_price"].num() == null }),
        )
    }

    /** The owner's shops of p_shop's business, p_shop first. */
    private fun branches(d: Db, uid: String?, shopId: String?): List<JsonObject> {
        owner(d, uid, shopId)
        val me = Core.signedIn(uid)
        val shops = d.all("shops")
        val business = shops.first { it.str("id") == shopId }.let { it.str("business_id") ?: it.str("id") }
        return shops.filter { (it.str("business_id") ?: it.str("id")) == business && d.memberRole(me, it.str("id")) == "owner" }
            .sortedBy { it.str("id") != shopId }
    }

    /** Numbers added leaf by leaf (nested objects, by_category's keys); the rest from the first. */
    private fun add(a: JsonObject, b: JsonObject): JsonObject = JsonObject((a.keys + b.keys).associateWith { k ->
        val x = a[k]; val y = b[k]
        when {
            x is JsonObject && y is JsonObject -> add(x, y)
            x.num() != null || y.num() != null -> listOfNotNull(x, y).map { (it as JsonPrimitive).content }.let { v ->
                if (v.all { '.' !in it && 'E' !in it }) json(v.sumOf { it.toLong() }) else json(v.sumOf { it.toDouble() })
            }
            else -> x ?: y!!
        }
    })

    /** monthly_report over all the owner's branches of the business, each branch's totals, and the previous month's totals. */
    private fun businessMonthlyReport(d: Db, uid: String?, a: JsonObject): JsonObject {
        val shops = branches(d, uid, a.str("p_shop"))
        val month = monthOf(a)
        val each = shops.map { it to shopMonth(d, uid, it.str("id"), month) }
        val previous = shops.map { shopMonth(d, uid, it.str("id"), month.minusMonths(1)) }.reduce(::add)
        return each.map { it.second }.reduce(::add).with("previous" to previous["totals"],
            "branches" to JsonArray(each.map { (s, r) -> obj("shop_id" to s.str("id"), "name" to s.str("name"), "totals" to r["totals"]) }))
    }

    /** Each branch's phone sales over the last p_days days (sold, revenue, profit) and its stock now. */
    private fun branchComparison(d: Db, uid: String?, a: JsonObject): JsonArray {
        val since = Instant.now().minus(Duration.ofDays((a["p_days"].num() ?: 30.0).toLong()))
        val sales = d.read("sales_with_profit", uid).filter { it.bool("is_void") != true && it.str("returned_at") == null &&
            it.str("sold_at")?.let { t -> !Instant.parse(t).isBefore(since) } == true }
        return JsonArray(branches(d, uid, a.str("p_shop")).map { shop ->
            val mine = sales.filter { it.str("shop_id") == shop.str("id") }
            val stock = d.all("devices").filter { it.str("shop_id") == shop.str("id") && (it.str("status") == "in_stock" || it.str("status") == "reserved") }
            obj("shop_id" to shop.str("id"), "name" to shop.str("name"), "sold" to mine.size, "revenue" to mine.sumOf { it["net_revenue"].num() ?: 0.0 },
                "profit" to mine.mapNotNull { it["profit"].num() }.takeIf { it.isNotEmpty() }?.sum(),
                "stock_count" to stock.size, "stock_value" to stock.sumOf { it["list_price"].num() ?: 0.0 })
        })
    }

    /** The devices taken out of p_shop's stock (status set to removed) in the last p_days days, newest first; costs for the owner. */
    private fun stockExitReport(d: Db, uid: String?, a: JsonObject): JsonArray {
        val shopId = a.str("p_shop")
        val role = d.memberRole(Core.signedIn(uid), shopId) ?: throw DbError(403, "42501", "Bu işletmeye erişiminiz yok.")
        val since = Instant.now().minus(Duration.ofDays((a["p_days"].num() ?: 30.0).toLong()))
        val exits = d.all("device_changes").filter { it.str("shop_id") == shopId && it.str("field") == "status" && it.str("new_value") == "removed" &&
            !Instant.parse(it.str("changed_at")!!).isBefore(since) }
        return JsonArray(exits.sortedByDescending { it.str("changed_at") }.mapNotNull { c ->
            val dev = d.all("devices").firstOrNull { it.str("id") == c.str("device_id") } ?: return@mapNotNull null
            obj("change_id" to c["id"], "device_id" to dev.str("id"), "brand" to dev.str("brand"), "model" to dev.str("model"),
                "storage_gb" to dev["storage_gb"], "color" to dev.str("color"), "imei" to dev.str("imei"), "reason" to c.str("reason"),
                "note" to c.str("note"), "exited_at" to c.str("changed_at"), "exited_by_name" to Core.nameOf(d, c.str("changed_by")),
                "restored" to d.all("device_changes").any { it.str("device_id") == dev.str("id") && it.str("field") == "status" &&
                    it.str("old_value") == "removed" && it["id"].num()!! > c["id"].num()!! }, "list_price" to dev["list_price"],
                "purchase_price" to if (role == "owner") d.all("device_costs").firstOrNull { it.str("device_id") == dev.str("id") }?.get("purchase_price") else null)
        })
    }

    private fun copyRecurring(d: Db, uid: String?, a: JsonObject): kotlinx.serialization.json.JsonElement {
        val shopId = a.str("p_shop")
        if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmeye erişiminiz yok.")
        val month = monthOf(a)
        val rows = d.all("shop_expenses").filter { it.str("shop_id") == shopId }
        val here = rows.filter { it.str("spent_on")?.take(7) == month.toString() }
        val copied = rows.filter { it.str("spent_on")?.take(7) == month.minusMonths(1).toString() && it.bool("recurring") == true }
            // One already copied (same category, amount and note this month) is not added again.
            .filter { r -> here.none { it.str("category") == r.str("category") && it["amount"].num() == r["amount"].num() && it.str("note") == r.str("note") } }
        for (r in copied) {
            val day = java.time.LocalDate.parse(r.str("spent_on")!!.take(10)).dayOfMonth.coerceAtMost(month.lengthOfMonth())
            d.insert("shop_expenses", obj("shop_id" to shopId, "category" to r.str("category"), "amount" to r["amount"], "spent_on" to month.atDay(day).toString(),
                "note" to r.str("note"), "recurring" to true, "created_by" to uid, "created_at" to Db.now()), actor = uid)
        }
        return json(copied.size)
    }
}
