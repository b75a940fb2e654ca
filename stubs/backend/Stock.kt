// Stand-in: the stock procedures that the device screens call: add_device (a device and its cost), learn_ean (a
// barcode remembered for a model), set_purchase_price, transfer_device (to a branch of the same business),
// sell_device and sell_with_trade_in (a sale row, the device sold; a trade-in enters the stock), bulk_reprice
// (list prices moved by a percent or an amount, rounded, or only previewed).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlin.math.roundToLong

/**
 * Registers the hidden model_eans table keyed by ean, a listener that clears a device's
 * reservation fields when its status goes from reserved to in_stock, and the stock procedures.
 * learn_ean and btk_query only require a signed-in caller, while the others first check shop
 * membership through member or device. sell checks the device and price and may store an owner's
 * new card rate. It then inserts any trade-in device with its cost, the sale row, and the
 * accessory lines with their stock decrements, and finally marks the device sold.
 */
object Stock : BackendPart {
    private val active = setOf("in_stock", "reserved", "in_service")

    override fun install(db: Db) = with(db) {
        table("model_eans", "ean,model_id,storage_gb,color,created_at", key = "ean")
        hidden += "model_eans"
        // Trigger: a reservation lifted (the device back in stock) drops its customer and deposit.
        listeners += { c ->
            if (c.table == "devices" && c.type == "UPDATE" && c.old!!.str("status") == "reserved" && c.new!!.str("status") == "in_stock")
                update("devices", { it.str("id") == c.new.str("id") }, obj("reserved_for" to null, "reserved_phone" to null,
                    "reserved_deposit" to null, "reserved_at" to null), actor = c.actor)
        }

        rpcs["add_device"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            member(d, uid, shopId)
            val dev = d.insert("devices", obj("shop_id" to shopId, "imei" to a.str("p_imei"), "imei2" to a.str("p_imei2"),
                "brand" to a.str("p_brand"), "model" to a.str("p_model"), "model_id" to a.str("p_model_id"),
                "storage_gb" to a["p_storage_gb"].num()?.toInt(), "color" to a.str("p_color"), "condition" to (a.str("p_condition") ?: "used"),
                "battery_health" to a["p_battery_health"].num()?.toInt(), "accessories" to a.str("p_accessories"),
                "description" to a.str("p_description"), "list_price" to a["p_list_price"].num(),
                "network_shared" to (a.bool("p_network_shared") ?: false), "created_by" to uid, "created_at" to Db.now()), actor = uid)!!
            a["p_purchase_price"].num()?.let { setCost(d, dev, it, uid) }
            dev
        }
        rpcs["learn_ean"] = { d, uid, a ->
            Core.signedIn(uid)
            val ean = a.str("p_ean") ?: throw DbError(400, "22023", "p_ean is required")
            d.insert("model_eans", obj("ean" to ean, "model_id" to a.str("p_model"), "storage_gb" to a["p_storage_gb"].num()?.toInt(),
                "color" to a.str("p_color"), "created_at" to Db.now()), merge = true, actor = uid)
            JsonNull
        }
        // The BTK registry can't be reached from here: a valid IMEI gets the fallback answer (query it on e-Devlet).
        rpcs["btk_query"] = { _, uid, a ->
            if (uid == null) throw DbError(401, "42501", "Oturum açın.")
            val imei = a.str("p_imei")?.filter(Char::isDigit) ?: ""
            if (imei.length != 15) obj("ok" to false, "reason" to "invalid_imei", "message" to "IMEI 15 haneli olmalı.")
            else obj("ok" to false, "fallback" to true, "reason" to "unavailable",
                "message" to "BTK kaydı şu an sorgulanamıyor; e-Devlet'te sorgulayın.")
        }
        rpcs["set_purchase_price"] = { d, uid, a ->
            val dev = device(d, uid, a.str("p_device"))
            val price = a["p_price"].num() ?: throw DbError(400, "22023", "p_price is required")
            if (price < 0) throw DbError(400, "23514", "Alış fiyatı negatif olamaz.")
            setCost(d, dev, price, uid)
            JsonNull
        }
        rpcs["transfer_device"] = { d, uid, a ->
            val dev = device(d, uid, a.str("p_device"))
            val to = a.str("p_to")
            val from = d.all("shops").first { it.str("id") == dev.str("shop_id") }
            val target = d.all("shops").firstOrNull { it.str("id") == to } ?: throw DbError(404, "P0002", "Şube bulunamadı.")
            if (to == dev.str("shop_id")) throw DbError(400, "P0001", "Cihaz zaten bu şubede.")
            if ((target.str("business_id") ?: to) != (from.str("business_id") ?: from.str("id")))
                throw DbError(403, "42501", "Cihaz yalnız aynı işletmenin şubesine gönderilebilir.")
            if (dev.str("status") !in active) throw DbError(400, "P0001", "Yalnız stoktaki cihaz gönderilebilir.")
            d.update("device_costs", { it.str("device_id") == dev.str("id") }, obj("shop_id" to to), actor = uid)
            d.update("devices", { it.str("id") == dev.str("id") }, obj("shop_id" to to), actor = uid).first()
        }
        rpcs["sell_device"] = { d, uid, a -> sell(d, uid, a, null) }
        rpcs["sell_with_trade_in"] = { d, uid, a ->
            sell(d, uid, a, a["p_trade"] as? JsonObject ?: throw DbError(400, "22023", "p_trade is required"))
        }
        rpcs["bulk_reprice"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            member(d, uid, shopId)
            val mode = a.str("p_mode"); val value = a["p_value"].num() ?: 0.0
            val step = (a["p_round"].num() ?: 1.0).coerceAtLeast(1.0)
            val dry = a.bool("p_dry_run") != false
            val rows = d.all("devices").filter { dv ->
                dv.str("shop_id") == shopId && dv.str("status") in active && dv["list_price"].num() != null &&
                    (a.str("p_condition") == null || dv.str("condition") == a.str("p_condition")) &&
                    (a.str("p_brand") == null || dv.str("brand") == a.str("p_brand"))
            }.map { dv ->
                val old = dv["list_price"].num()!!
                val raw = when (mode) { "percent" -> old * (1 + value / 100); "amount" -> old + value
                    else -> throw DbError(400, "22023", "p_mode must be percent or amount") }
                // A price that would fall below 1 stays as it is.
                val new = if (raw < 1) old else ((raw / step).roundToLong() * step).coerceAtLeast(step)
                obj("device_id" to dv.str("id"), "model" to dv.str("model"), "old_price" to old, "new_price" to new)
            }
            if (!dry) for (r in rows) if (r["new_price"].num() != r["old_price"].num())
                d.update("devices", { it.str("id") == r.str("device_id") }, obj("list_price" to r["new_price"].num()), actor = uid)
            JsonArray(rows)
        }
    }

    private fun member(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
    }

    private fun device(d: Db, uid: String?, id: String?): JsonObject {
        val dev = d.all("devices").firstOrNull { it.str("id") == id } ?: throw DbError(404, "P0002", "Cihaz bulunamadı.")
        member(d, uid, dev.str("shop_id"))
        return dev
    }

    private fun setCost(d: Db, dev: JsonObject, price: Double, uid: String?) {
        d.insert("device_costs", obj("device_id" to dev.str("id"), "shop_id" to dev.str("shop_id"), "purchase_price" to price,
            "updated_at" to Db.now()), merge = true, actor = uid)
    }

    /** Records the sale of p_device: its price, payment (a split when given, with the card rate's fee), customer, the
     *  reservation's deposit; with a trade, the customer's phone enters the stock at the trade's value. */
    private fun sell(d: Db, uid: String?, a: JsonObject, trade: JsonObject?): JsonObject {
        val dev = device(d, uid, a.str("p_device"))
        if (dev.str("status") !in active) throw DbError(400, "P0001", "Bu cihaz stokta değil.")
        val price = a["p_sale_price"].num() ?: throw DbError(400, "22023", "p_sale_price is required")
        if (price <= 0) throw DbError(400, "23514", "Satış fiyatı sıfırdan büyük olmalı.")
        val split = a["p_split"] as? JsonObject
        // A rate sent with the sale is the owner's new card rate for the shop (as Products' sales take it); else the shop's.
        val sentRate = a["p_card_rate"].num()
        if (sentRate != null && d.memberRole(Core.signedIn(uid), dev.str("shop_id")) == "owner")
            d.update("shops", { it.str("id") == dev.str("shop_id") }, obj("card_fee_rate" to sentRate), actor = uid)
        val rate = sentRate ?: d.all("shops").firstOrNull { it.str("id") == dev.str("shop_id") }?.get("card_fee_rate").num()
        val card = split?.get("card").num() ?: if (a.str("p_payment") == "card") price else 0.0
        val fee = rate?.let { Math.round(card * it) / 100.0 }
        val shopId = dev.str("shop_id")
        var tradeId: String? = null
        if (trade != null) {
            val t = d.insert("devices", obj("shop_id" to shopId, "imei" to trade.str("imei"), "imei2" to trade.str("imei2"),
                "brand" to trade.str("brand"), "model" to trade.str("model"), "model_id" to trade.str("model_id"),
                "storage_gb" to trade["storage_gb"].num()?.toInt(), "color" to trade.str("color"), "condition" to trade.str("condition"),
                "battery_health" to trade["battery_health"].num()?.toInt(), "list_price" to trade["list_price"].num(),
                "created_by" to uid, "created_at" to Db.now()), actor = uid)!!
            trade["value"].num()?.let { setCost(d, t, it, uid) }
            tradeId = t.str("id")
        }
        val sale = d.insert("sales", obj("shop_id" to shopId, "device_id" to dev.str("id"), "sale_price" to price,
            "payment_method" to (if (split != null && split.size > 1) "split" else a.str("p_payment") ?: "cash"),
            "payment_split" to split, "card_fee" to fee, "card_fee_rate" to rate, "sold_at" to Db.now(), "seller_id" to uid,
            "customer_name" to a.str("p_customer_name"), "customer_phone" to a.str("p_customer_phone"),
            "deposit_amount" to dev["reserved_deposit"].num(), "trade_in_device_id" to tradeId, "trade_in_value" to trade?.get("value").num(),
            "cash_amount" to trade?.get("value").num()?.let { price - it },
            "warranty_until" to dev.str("warranty_until"), "warranty_type" to dev.str("warranty_type"), "created_at" to Db.now()), actor = uid)!!
        // Accessories sold with the device: a line each, taken from the product's stock.
        for (item in (a["p_items"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()) {
            val qty = item["qty"].num()?.toInt() ?: 1
            val product = d.all("products").firstOrNull { it.str("id") == item.str("product_id") && it.str("shop_id") == shopId }
                ?: throw DbError(404, "P0002", "Aksesuar bulunamadı.")
            d.insert("accessory_sales", obj("shop_id" to shopId, "product_id" to product.str("id"), "sale_id" to sale.str("id"), "qty" to qty,
                "unit_price" to item["unit_price"].num(), "payment_method" to sale.str("payment_method"), "seller_id" to uid,
                "sold_at" to Db.now(), "created_at" to Db.now()), actor = uid)
            d.update("products", { it.str("id") == product.str("id") }, obj("quantity" to ((product["quantity"].num() ?: 0.0).toInt() - qty)), actor = uid)
        }
        d.update("devices", { it.str("id") == dev.str("id") }, obj("status" to "sold", "exited_at" to Db.now()), actor = uid)
        // A sale to another shop of the network waits for that shop's delivery answer (Network.kt's network_sale_attach).
        a.str("p_network_buyer")?.let { d.rpcs.getValue("network_sale_attach")(d, uid, obj("p_sale" to sale.str("id"), "p_buyer" to it)) }
        return sale
    }
}
