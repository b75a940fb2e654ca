// Stand-in: the accessory procedures the app's product screens call (ProductRpcApi, ReturnProductCoroutine):
// create_product, restock_product, adjust_product, transfer_product, sell_product and return_product_sale. Each works on the
// core's products, product_costs, product_moves and accessory_sales tables; every stock change leaves a move
// (in, adjust, sale, return) that product_moves_view shows. A restock, sale or return sent again with the
// same request id is answered as the first time and not applied twice.
package backend

import java.time.Duration
import java.time.Instant
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Products : BackendPart {
    /**
     * Each procedure here writes its rows one call at a time, so when a later step throws, the
     * rows already written stay. A Postgres function called through PostgREST runs in one
     * transaction, and an error there keeps none of them.
     */
    override fun install(db: Db) = with(db) {
        // What each request id answered (server-side only).
        table("product_requests", "request_id,answer,created_at", key = "request_id")
        hidden += "product_requests"

        rpcs["create_product"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            val role = member(d, uid, shopId)
            val name = a.str("p_name")?.trim()?.takeIf { it.isNotEmpty() } ?: throw DbError(400, "P0001", "Ürün adı gerekli.")
            val quantity = a["p_quantity"].num()?.toInt() ?: 0
            if (quantity < 0) throw DbError(400, "P0001", "Adet eksi olamaz.")
            val product = d.insert("products", obj("shop_id" to shopId, "name" to name, "category" to (a.str("p_category") ?: "other"),
                "compatible" to a.str("p_compatible")?.trim()?.ifEmpty { null }, "barcode" to a.str("p_barcode")?.trim()?.ifEmpty { null },
                "sale_price" to a["p_sale_price"].num(), "quantity" to quantity, "low_stock" to (a["p_low_stock"].num()?.toInt() ?: 2)), actor = uid)!!
            if (quantity > 0) move(d, product, "in", quantity, null, uid)
            // Only the owner keeps a buy price.
            a["p_cost"].num()?.let { if (role == "owner") setCost(d, product, it) }
            product
        }
        rpcs["restock_product"] = { d, uid, a ->
            once(d, a.str("p_request_id")) {
                val product = product(d, a.str("p_product"))
                val role = member(d, uid, product.str("shop_id"))
                val qty = a["p_qty"].num()?.toInt() ?: 0
                if (qty <= 0) throw DbError(400, "P0001", "Gelen adet sıfırdan büyük olmalı.")
                val before = product["quantity"].num()?.toInt() ?: 0
                // A given buy price is averaged with the stock on hand at its known price.
                a["p_cost"].num()?.let { cost ->
                    if (role == "owner") {
                        val known = d.all("product_costs").firstOrNull { it.str("product_id") == product.str("id") }?.get("purchase_price").num()
                        val avg = if (known == null || before <= 0) cost else (known * before + cost * qty) / (before + qty)
                        setCost(d, product, BigDecimal.valueOf(avg).setScale(2, RoundingMode.HALF_UP).toDouble())
                    }
                }
                val updated = setQuantity(d, product, before + qty, uid)
                move(d, product, "in", qty, a.str("p_note"), uid)
                updated
            }
        }
        // Units sent to another shop of the same business: taken from this product, added to that shop's product of the
        // same name (made there when it has none); both keep a move.
        rpcs["transfer_product"] = { d, uid, a ->
            val product = product(d, a.str("p_product"))
            member(d, uid, product.str("shop_id"))
            val to = a.str("p_to")
            member(d, uid, to)
            val from = d.all("shops").first { it.str("id") == product.str("shop_id") }
            val target = d.all("shops").firstOrNull { it.str("id") == to } ?: throw DbError(404, "P0002", "Şube bulunamadı.")
            if (to == from.str("id")) throw DbError(400, "P0001", "Ürün zaten bu şubede.")
            if ((target.str("business_id") ?: to) != (from.str("business_id") ?: from.str("id")))
                throw DbError(403, "42501", "Ürün yalnız aynı işletmenin şubesine gönderilebilir.")
            val qty = a["p_qty"].num()?.toInt() ?: 0
            val stock = product["quantity"].num()?.toInt() ?: 0
            if (qty <= 0) throw DbError(400, "P0001", "Adet sıfırdan büyük olmalı.")
            if (qty > stock) throw DbError(400, "P0001", "Stokta yeterli ürün yok (${stock} adet).")
            val there = d.all("products").firstOrNull { it.str("shop_id") == to && it.str("name") == product.str("name") && it.str("archived") != "true" }
                ?: d.insert("products", obj("shop_id" to to, "name" to product.str("name"), "category" to product.str("category"),
                    "compatible" to product.str("compatible"), "barcode" to product.str("barcode"), "sale_price" to product["sale_price"],
                    "quantity" to 0, "low_stock" to product["low_stock"]), actor = uid)!!
            setQuantity(d, there, (there["quantity"].num()?.toInt() ?: 0) + qty, uid)
            move(d, there, "in", qty, "${from.str("name")} şubesinden geldi", uid)
            move(d, product, "adjust", -qty, "${target.str("name")} şubesine gönderildi", uid)
            setQuantity(d, product, stock - qty, uid)
        }
        rpcs["adjust_product"] = { d, uid, a ->
            val product = product(d, a.str("p_product"))
            member(d, uid, product.str("shop_id"))
            val counted = a["p_quantity"].num()?.toInt() ?: throw DbError(400, "P0001", "Adet gerekli.")
            if (counted < 0) throw DbError(400, "P0001", "Adet eksi olamaz.")
            val before = product["quantity"].num()?.toInt() ?: 0
            val updated = setQuantity(d, product, counted, uid)
            if (counted != before) move(d, product, "adjust", counted - before, a.str("p_note"), uid)
            updated
        }
        rpcs["sell_product"] = { d, uid, a ->
            once(d, a.str("p_request_id")) {
                val product = product(d, a.str("p_product"))
                val role = member(d, uid, product.str("shop_id"))
                val qty = a["p_qty"].num()?.toInt() ?: 0
                val unitPrice = a["p_unit_price"].num() ?: throw DbError(400, "P0001", "Fiyat gerekli.")
                val stock = product["quantity"].num()?.toInt() ?: 0
                if (qty <= 0) throw DbError(400, "P0001", "Adet sıfırdan büyük olmalı.")
                if (unitPrice < 0) throw DbError(400, "P0001", "Fiyat eksi olamaz.")
                if (qty > stock) throw DbError(400, "P0001", "Stokta yeterli ürün yok (${stock} adet).")
                val total = unitPrice * qty
                val payment = a.str("p_payment") ?: "cash"
                val split = (a["p_split"] as? JsonObject)?.takeIf { it.isNotEmpty() }
                if (split != null && Math.abs(split.values.sumOf { it.num() ?: 0.0 } - total) > 0.005)
                    throw DbError(400, "P0001", "Ödeme parçalarının toplamı satış tutarını tutmuyor.")
                val shop = d.all("shops").first { it.str("id") == product.str("shop_id") }
                // A rate sent with the sale is the owner's new card rate for the shop.
                val sentRate = a["p_card_rate"].num()
                if (sentRate != null && role == "owner") d.update("shops", { it.str("id") == shop.str("id") }, obj("card_fee_rate" to sentRate), actor = uid)
                val rate = sentRate ?: shop["card_fee_rate"].num() ?: 0.0
                val card = if (split != null) split["card"].num() ?: 0.0 else if (payment == "card") total else 0.0
                val fee = BigDecimal.valueOf(card * rate / 100).setScale(2, RoundingMode.HALF_UP).toDouble()
                d.insert("accessory_sales", obj("shop_id" to product.str("shop_id"), "product_id" to product.str("id"), "qty" to qty,
                    "unit_price" to unitPrice, "payment_method" to payment, "payment_split" to split, "card_fee" to fee,
                    "card_fee_rate" to if (card > 0) rate else null, "seller_id" to uid, "sold_at" to Db.now()), actor = uid)
                setQuantity(d, product, stock - qty, uid)
                move(d, product, "sale", -qty, null, uid)
                obj("qty" to qty)
            }
        }
        rpcs["return_product_sale"] = { d, uid, a ->
            once(d, a.str("p_request_id")) {
                val line = d.all("accessory_sales").firstOrNull { it.str("id") == a.str("p_line") } ?: throw DbError(404, "P0002", "Satış bulunamadı.")
                val role = member(d, uid, line.str("shop_id"))
                val shop = d.all("shops").first { it.str("id") == line.str("shop_id") }
                // Staff take returns only when the shop allows it, and only within its return window.
                if (role != "owner") {
                    if (shop.bool("staff_can_return") != true) throw DbError(403, "42501", "İade almaya yetkiniz yok.")
                    val days = shop["return_window_days"].num()?.toLong() ?: 14
                    val soldAt = line.str("sold_at")?.let(Instant::parse)
                    if (soldAt != null && soldAt.plus(Duration.ofDays(days)).isBefore(Instant.now()))
                        throw DbError(400, "P0001", "İade süresi ($days gün) geçmiş.")
                }
                val qty = a["p_qty"].num()?.toInt() ?: 0
                val left = (line["qty"].num()?.toInt() ?: 0) - (line["returned_qty"].num()?.toInt() ?: 0)
                if (qty <= 0 || qty > left) throw DbError(400, "P0001", "En çok $left adet iade alınabilir.")
                d.update("accessory_sales", { it.str("id") == line.str("id") },
                    obj("returned_qty" to (line["returned_qty"].num()?.toInt() ?: 0) + qty, "returned_at" to Db.now()), actor = uid)
                val product = product(d, line.str("product_id"))
                setQuantity(d, product, (product["quantity"].num()?.toInt() ?: 0) + qty, uid)
                move(d, product, "return", qty, null, uid)
                obj("ok" to true, "qty" to qty)
            }
        }
    }

    private fun member(d: Db, uid: String?, shopId: String?): String =
        d.memberRole(Core.signedIn(uid), shopId) ?: throw DbError(403, "42501", "Bu işletmeye erişiminiz yok.")

    private fun product(d: Db, id: String?): JsonObject =
        d.all("products").firstOrNull { it.str("id") == id } ?: throw DbError(404, "P0002", "Ürün bulunamadı.")

    private fun setQuantity(d: Db, product: JsonObject, quantity: Int, uid: String?): JsonObject =
        d.update("products", { it.str("id") == product.str("id") }, obj("quantity" to quantity), actor = uid).first()

    private fun setCost(d: Db, product: JsonObject, cost: Double) {
        d.insert("product_costs", obj("product_id" to product.str("id"), "shop_id" to product.str("shop_id"),
            "purchase_price" to cost, "updated_at" to Db.now()), merge = true)
    }

    private fun move(d: Db, product: JsonObject, kind: String, qty: Int, note: String?, uid: String?) {
        d.insert("product_moves", obj("shop_id" to product.str("shop_id"), "product_id" to product.str("id"), "kind" to kind,
            "qty" to qty, "note" to note?.trim()?.ifEmpty { null }, "created_by" to uid), actor = uid)
    }

    /** Runs [block] once per request id; a repeat gets the first answer. */
    private fun once(d: Db, requestId: String?, block: () -> JsonElement): JsonElement {
        if (requestId == null) return block()
        synchronized(d) {
            d.all("product_requests").firstOrNull { it.str("request_id") == requestId }?.let { return it["answer"] ?: JsonNull }
            val answer = block()
            d.insert("product_requests", obj("request_id" to requestId, "answer" to answer))
            return answer
        }
    }
}
