// Stand-in: the core of the backend stand-in's database: the tables the app reads and writes, the
// views computed from them on each read, the procedures the app's gate calls (shop_access, my_shops,
// legal_status, accept_legal, create_shop, create_branch, accept_invite, log_app_error,
// is_app_admin) and the edge functions staff-code and subscription-sync.
package backend

import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Installs into a Db the app's tables with their key columns and defaults, a trigger that writes
 * one device_changes row per tracked device field changed by an update, row checks that raise
 * Postgres-style SQLSTATE errors, foreign keys, hidden server-side tables, computed views and RPC
 * procedures, and it also serves the staff-code and subscription-sync edge functions. Views are
 * rebuilt from stored rows on every read, joining sales, products and jobs with costs, device data
 * and user names to derive net revenue and profit. Procedures that act for a user pass the caller
 * through signedIn, which throws 401 on a null id. access allows writing while the business's
 * subscription has not expired; otherwise it allows writing for TRIAL_DAYS counted from the
 * business's earliest shop. subscriptionSync only reports that access, with verified false.
 */
object Core : BackendPart {
    /** Current versions of the legal documents a user accepts (accept_legal records them). */
    private val legalVersions = obj("terms" to "2025-01", "privacy" to "2025-01", "kvkk" to "2025-01")
    private const val TRIAL_DAYS = 14L
    private const val CODE_ALPHABET = "ABCDEFGHJKMNPQRSTUVWXYZ23456789"

    override fun install(db: Db) = with(db) {
        val f = JsonPrimitive(false)
        table("shops", "id,name,phone,address,business_id,staff_can_return,return_window_days,repair_enabled,accessories_enabled," +
            "network_enabled,network_status,network_rules_at,tax_status,photo_path,card_fee_rate,used_warranty_months,network_city,network_district," +
            "network_phone,network_note,network_lat,network_lng,network_address,created_by,created_at",
            defaults = mapOf("staff_can_return" to f, "return_window_days" to JsonPrimitive(14), "repair_enabled" to f, "accessories_enabled" to f,
                "network_enabled" to f, "network_status" to JsonPrimitive("none"), "tax_status" to JsonPrimitive("none")))
        table("profiles", "user_id,full_name,phone,created_at,updated_at", key = "user_id")
        table("shop_invites", "id,shop_id,role,display_name,code,expires_at,accepted_at,accepted_by,revoked_at,created_by,created_at")
        table("devices", "id,shop_id,imei,imei2,brand,model,model_id,storage_gb,color,condition,battery_health,accessories,warranty," +
            "warranty_type,warranty_until,invoice_type,abroad,description,list_price,status,photo_paths,reserved_for,reserved_deposit," +
            "reserved_phone,reserved_at,created_at,created_by,network_shared,network_confirmed_at,network_price,exit_reason,exit_note,exited_at",
            defaults = mapOf("status" to JsonPrimitive("in_stock"), "abroad" to f, "network_shared" to f, "photo_paths" to JsonArray(emptyList())))
        table("device_costs", "device_id,shop_id,purchase_price,updated_at", key = "device_id")
        table("device_models", "id,brand,name,aliases,storage_options,colors,release_year,popularity,shop_id,source,created_at",
            defaults = mapOf("aliases" to JsonArray(emptyList()), "storage_options" to JsonArray(emptyList()),
                "colors" to JsonArray(emptyList()), "popularity" to JsonPrimitive(0)))
        table("network_blocks", "shop_id,blocked_shop_id,created_at", key = "shop_id,blocked_shop_id")
        table("products", "id,shop_id,name,category,compatible,barcode,sale_price,quantity,low_stock,archived,created_at",
            defaults = mapOf("archived" to f, "quantity" to JsonPrimitive(0), "low_stock" to JsonPrimitive(2)))
        table("product_costs", "product_id,shop_id,purchase_price,updated_at", key = "product_id")
        table("product_moves", "id,shop_id,product_id,kind,qty,note,created_by,created_at")
        table("qr_assignments", "code,shop_id,device_id,assigned_at,released_at", key = "code")
        table("tag_index", "code,shop_id,device_id,product_id,created_at", key = "code")
        table("sales", "id,shop_id,device_id,sale_price,payment_method,payment_split,cash_amount,card_fee,card_fee_rate,sold_at,seller_id," +
            "customer_name,customer_phone,customer_cleared_at,warranty_until,warranty_type,deposit_amount,trade_in_device_id,trade_in_value," +
            "trade_in_returned,returned_at,return_reason,refund_amount,is_void,created_at",
            defaults = mapOf("is_void" to f, "trade_in_returned" to f))
        table("accessory_sales", "id,shop_id,product_id,sale_id,qty,unit_price,returned_qty,payment_method,payment_split,card_fee," +
            "card_fee_rate,seller_id,sold_at,returned_at,created_at", defaults = mapOf("returned_qty" to JsonPrimitive(0), "card_fee" to JsonPrimitive(0)))
        table("service_jobs", "id,shop_id,kind,device_id,customer_name,customer_phone,brand,model,storage_gb,color,imei,issues,issue_note," +
            "intake_note,photo_paths,passcode_received,estimate,deposit,due_date,location,vendor,status,fee,cost,payment_method," +
            "payment_split,card_fee,tag_code,source,created_by,created_at,updated_at,delivered_at",
            defaults = mapOf("kind" to JsonPrimitive("customer"), "status" to JsonPrimitive("received"), "photo_paths" to JsonArray(emptyList()),
                "issues" to JsonArray(emptyList()), "deposit" to JsonPrimitive(0.0), "passcode_received" to f))
        table("device_changes", "id,shop_id,device_id,field,old_value,new_value,reason,note,changed_by,changed_at", serial = true)
        // Trigger: each changed field of a device that its history names is recorded, with who changed it.
        val tracked = ("imei,imei2,brand,model,storage_gb,color,condition,battery_health,accessories,warranty,warranty_type,invoice_type," +
            "abroad,warranty_until,description,list_price,network_price,status,reserved_deposit,network_shared,exit_reason,exit_note").split(",")
        listeners += { c ->
            if (c.table == "devices" && c.type == "UPDATE") for ((k, v) in c.new!!) if (c.old!![k] != v && k in tracked)
                insert("device_changes", obj("shop_id" to c.new.str("shop_id"), "device_id" to c.new.str("id"), "field" to k,
                    "old_value" to c.old[k]?.text(), "new_value" to v.text(), "changed_by" to c.actor, "changed_at" to Db.now(),
                    // A device taken out of stock: its status row keeps the reason and note given then.
                    "reason" to if (k == "status" && v.text() == "removed") c.new["exit_reason"]?.text() else null,
                    "note" to if (k == "status" && v.text() == "removed") c.new["exit_note"]?.text() else null))
        }
        table("shop_expenses", "id,shop_id,category,amount,spent_on,note,recurring,created_by,created_at", defaults = mapOf("recurring" to f))
        table("shop_labels", "id,shop_id,name,color,network_visible,created_at", defaults = mapOf("network_visible" to f))
        table("device_labels", "shop_id,label_id,device_id,created_at", key = "label_id,device_id")
        table("product_labels", "shop_id,label_id,product_id,created_at", key = "label_id,product_id")
        // Server-side tables (not served over REST): who belongs to which shop, staff login codes,
        // store subscriptions, legal acceptances, app admins, reported app errors.
        table("shop_members", "id,shop_id,user_id,role,display_name,created_at")
        table("staff_codes", "user_id,shop_id,code,created_at", key = "user_id")
        table("subscriptions", "business_id,plan,platform,expires_at,auto_renew,created_at", key = "business_id")
        table("legal_acceptances", "id,user_id,terms,privacy,kvkk,app_version,accepted_at")
        table("app_admins", "user_id,created_at", key = "user_id")
        table("app_errors", "id,user_id,kind,message,context,detail,app_version,os_version,device_model,created_at")
        // Constraints of devices and products, named as the app's error messages expect them.
        val active = setOf("in_stock", "reserved", "in_service")
        checks += { t, row, others ->
            if (t == "devices") {
                for (c in listOf("imei", "imei2")) row.str(c)?.let { if (it.length != 15 || !it.all(Char::isDigit))
                    throw DbError(400, "23514", "new row for relation \"devices\" violates check constraint \"${c}_check\"") }
                row["network_price"].num()?.let { if (it < 0 || it > 10_000_000)
                    throw DbError(400, "23514", "new row for relation \"devices\" violates check constraint \"devices_network_price_range\"") }
                if (row.str("imei") != null && row.str("status") in active && others.any { it.str("shop_id") == row.str("shop_id") && it.str("imei") == row.str("imei") && it.str("status") in active })
                    throw DbError(409, "23505", "duplicate key value violates unique constraint \"devices_one_active_per_imei\"")
            }
            // A shop's name may not be blank (create_shop's own refusal).
            if (t == "shops" && row.str("name")?.isBlank() == true) throw DbError(400, "P0001", "İşletme adı gerekli.")
            if (t == "products" && row.str("barcode") != null && others.any { it.str("shop_id") == row.str("shop_id") && it.str("barcode") == row.str("barcode") })
                throw DbError(409, "23505", "duplicate key value violates unique constraint \"products_barcode_idx\"")
        }
        foreignKeys += listOf(ForeignKey("sales", "device_id", "devices", false), ForeignKey("service_jobs", "device_id", "devices", false),
            ForeignKey("device_costs", "device_id", "devices", true), ForeignKey("device_labels", "device_id", "devices", true),
            ForeignKey("device_changes", "device_id", "devices", true), ForeignKey("qr_assignments", "device_id", "devices", true),
            ForeignKey("tag_index", "device_id", "devices", true), ForeignKey("accessory_sales", "product_id", "products", false),
            ForeignKey("product_costs", "product_id", "products", true), ForeignKey("product_labels", "product_id", "products", true),
            ForeignKey("product_moves", "product_id", "products", true), ForeignKey("device_labels", "label_id", "shop_labels", true),
            ForeignKey("product_labels", "label_id", "shop_labels", true))
        hidden += listOf("shop_members", "staff_codes", "subscriptions", "legal_acceptances", "app_admins", "app_errors")
        shared += "device_models"

        views["my_shops"] = { d, uid -> d.all("shop_members").filter { it.str("user_id") == uid && uid != null }
            .mapNotNull { m -> d.all("shops").firstOrNull { it.str("id") == m.str("shop_id") }?.with("role" to m.str("role")) } }
        views["sales_with_profit"] = { d, uid -> d.read("sales", uid).map { s -> saleWithProfit(d, s) } }
        views["product_sales_view"] = { d, uid -> d.read("accessory_sales", uid).map { s -> productSale(d, s) } }
        views["service_jobs_view"] = { d, uid -> d.read("service_jobs", uid).map { j ->
            j.with("profit" to j["fee"].num()?.let { it - (j["cost"].num() ?: 0.0) }, "created_by_name" to nameOf(d, j.str("created_by"))) } }
        views["device_changes_view"] = { d, uid -> d.read("device_changes", uid).map { it.with("changed_by_name" to nameOf(d, it.str("changed_by"))) } }
        views["product_moves_view"] = { d, uid -> d.read("product_moves", uid).map { it.with("created_by_name" to nameOf(d, it.str("created_by"))) } }
        views["device_timeline"] = { d, uid -> timeline(d, uid) }

        rpcs["my_shops"] = { d, uid, _ -> JsonArray(d.read("my_shops", uid)) }
        rpcs["shop_access"] = { d, uid, a -> access(d, uid, a.str("p_shop") ?: throw DbError(400, "22023", "p_shop is required")) }
        rpcs["is_app_admin"] = { d, uid, _ -> JsonPrimitive(uid != null && d.all("app_admins").any { it.str("user_id") == uid }) }
        rpcs["legal_status"] = { d, uid, _ -> legalStatus(d, signedIn(uid)) }
        rpcs["accept_legal"] = { d, uid, a ->
            val u = signedIn(uid)
            for (k in listOf("terms", "privacy", "kvkk")) if (a.str("p_$k") != legalVersions.str(k))
                throw DbError(400, "P0001", "Belge sürümü güncel değil: $k")
            d.insert("legal_acceptances", obj("user_id" to u, "terms" to a.str("p_terms"), "privacy" to a.str("p_privacy"),
                "kvkk" to a.str("p_kvkk"), "app_version" to a.str("p_app_version"), "accepted_at" to Db.now()))
            JsonNull
        }
        rpcs["create_shop"] = { d, uid, a ->
            val u = signedIn(uid)
            val name = a.str("p_name")?.trim()?.takeIf { it.isNotEmpty() } ?: throw DbError(400, "P0001", "İşletme adı gerekli.")
            val shop = d.insert("shops", obj("name" to name, "phone" to a.str("p_phone"), "address" to a.str("p_address"), "created_by" to u))!!
            d.insert("shop_members", obj("shop_id" to shop.str("id"), "user_id" to u, "role" to "owner", "display_name" to a.str("p_owner_name")))
            // The name typed at setup is the owner's name, over one the sign-in stored.
            a.str("p_owner_name")?.let { n -> d.insert("profiles", obj("user_id" to u, "full_name" to n), merge = true) }
            obj("id" to shop.str("id"))
        }
        rpcs["create_branch"] = { d, uid, a ->
            val u = signedIn(uid)
            val from = a.str("p_from")
            if (d.memberRole(u, from) != "owner") throw DbError(403, "42501", "Yalnız işletme sahibi şube açabilir.")
            val root = d.all("shops").first { it.str("id") == from }
            val name = a.str("p_name")?.trim()?.takeIf { it.isNotEmpty() } ?: throw DbError(400, "P0001", "Şube adı gerekli.")
            val shop = d.insert("shops", obj("name" to name, "phone" to a.str("p_phone"), "address" to a.str("p_address"), "created_by" to u,
                "business_id" to (root.str("business_id") ?: root.str("id")), "repair_enabled" to root["repair_enabled"],
                "accessories_enabled" to root["accessories_enabled"], "staff_can_return" to root["staff_can_return"],
                "return_window_days" to root["return_window_days"], "card_fee_rate" to root["card_fee_rate"]))!!
            d.insert("shop_members", obj("shop_id" to shop.str("id"), "user_id" to u, "role" to "owner"))
            obj("id" to shop.str("id"))
        }
        rpcs["accept_invite"] = { d, uid, a ->
            val u = signedIn(uid)
            val code = a.str("p_code")?.uppercase()?.filter { it.isLetterOrDigit() } ?: ""
            val now = Db.now()
            val invite = d.all("shop_invites").firstOrNull { it.str("code") == code }
            when {
                invite == null -> obj("ok" to false, "error" to "davet kodu bulunamadı.")
                invite.str("revoked_at") != null -> obj("ok" to false, "error" to "bu davet geri çekilmiş.")
                invite.str("accepted_at") != null -> obj("ok" to false, "error" to "bu davet zaten kullanılmış.")
                invite.str("expires_at")?.let { Rest.compareValues(it, now) <= 0 } == true -> obj("ok" to false, "error" to "bu davetin süresi dolmuş.")
                d.memberRole(u, invite.str("shop_id")) != null -> obj("ok" to false, "error" to "bu işletmede zaten üyesiniz.")
                else -> {
                    d.update("shop_invites", { it.str("id") == invite.str("id") }, obj("accepted_at" to now, "accepted_by" to u))
                    d.insert("shop_members", obj("shop_id" to invite.str("shop_id"), "user_id" to u, "role" to (invite.str("role") ?: "staff"),
                        "display_name" to invite.str("display_name")))
                    obj("ok" to true, "shop_id" to invite.str("shop_id"))
                }
            }
        }
        rpcs["log_app_error"] = { d, uid, a ->
            d.insert("app_errors", obj("user_id" to signedIn(uid), "kind" to a.str("p_kind"), "message" to a.str("p_message"),
                "context" to a.str("p_context"), "detail" to a.str("p_detail"), "app_version" to a.str("p_app_version"),
                "os_version" to a.str("p_os_version"), "device_model" to a.str("p_device_model")))
            JsonNull
        }
    }

    fun signedIn(uid: String?): String = uid ?: throw DbError(401, "42501", "Oturum gerekli.")

    /** The display name of a user: profile full name, else the name given at the shop. */
    fun nameOf(d: Db, uid: String?): String? = uid?.let { u ->
        d.all("profiles").firstOrNull { it.str("user_id") == u }?.str("full_name")
            ?: d.all("shop_members").firstOrNull { it.str("user_id") == u && it.str("display_name") != null }?.str("display_name")
    }

    /** The business a shop belongs to (its own id when it has no business). */
    private fun businessOf(shop: JsonObject) = shop.str("business_id") ?: shop.str("id")!!

    /**
     * The shop's access: an active store subscription of its business, else the trial that runs
     * [TRIAL_DAYS] days from the business's first shop; after it writing is closed.
     */
    fun access(d: Db, uid: String?, shopId: String): JsonObject {
        val role = d.memberRole(signedIn(uid), shopId) ?: throw DbError(403, "42501", "Bu işletmeye erişiminiz yok.")
        val shop = d.all("shops").first { it.str("id") == shopId }
        val business = businessOf(shop)
        val now = Instant.now()
        val sub = d.all("subscriptions").firstOrNull { it.str("business_id") == business }
        val subEnds = sub?.str("expires_at")?.let { Instant.parse(it) }
        if (sub != null && subEnds != null && subEnds.isAfter(now)) return obj("state" to "active", "can_write" to true,
            "plan" to sub.str("plan"), "platform" to sub.str("platform"), "expires_at" to sub.str("expires_at"),
            "auto_renew" to sub.bool("auto_renew"), "is_owner" to (role == "owner"), "enforced" to true,
            "days_left" to Duration.between(now, subEnds).toDays().toInt())
        val start = d.all("shops").filter { businessOf(it) == business }.mapNotNull { it.str("created_at")?.let(Instant::parse) }.minOrNull() ?: now
        val ends = start.plus(Duration.ofDays(TRIAL_DAYS))
        val trial = ends.isAfter(now)
        return obj("state" to if (trial) "trial" else "expired", "can_write" to trial, "trial_ends_at" to ends.toString(),
            "days_left" to if (trial) ((Duration.between(now, ends).toHours() + 23) / 24).toInt() else 0,
            "plan" to null, "platform" to null, "expires_at" to sub?.str("expires_at"), "auto_renew" to null,
            "is_owner" to (role == "owner"), "enforced" to true)
    }

    /** The current document versions and the ones the user has not accepted yet (entries). */
    private fun legalStatus(d: Db, uid: String): JsonObject {
        val last = d.all("legal_acceptances").filter { it.str("user_id") == uid }.maxByOrNull { it.str("accepted_at") ?: "" }
        val pending = listOf("terms", "privacy", "kvkk").filter { k -> last?.str(k) != legalVersions.str(k) }
        return obj("versions" to legalVersions, "entries" to JsonArray(pending.map { JsonPrimitive(it) }),
            "accepted_at" to last?.str("accepted_at"))
    }

    private fun saleWithProfit(d: Db, s: JsonObject): JsonObject {
        val dev = d.all("devices").firstOrNull { it.str("id") == s.str("device_id") } ?: obj()
        val tradeIn = d.all("devices").firstOrNull { it.str("id") == s.str("trade_in_device_id") }
        val cost = d.all("device_costs").firstOrNull { it.str("device_id") == s.str("device_id") }?.get("purchase_price").num()
        val service = d.all("service_jobs").filter { it.str("device_id") == s.str("device_id") && it.str("kind") != "customer" }.sumOf { it["cost"].num() ?: 0.0 }
        val void = s.bool("is_void") == true
        // A returned sale keeps its price less the refund, and less the trade-in when that went back to the customer too.
        val net = if (void) 0.0 else (s["sale_price"].num() ?: 0.0) - (if (s.str("returned_at") != null) (s["refund_amount"].num() ?: s["sale_price"].num() ?: 0.0) +
            (if (s.bool("trade_in_returned") == true) s["trade_in_value"].num() ?: 0.0 else 0.0) else 0.0)
        val profit = if (void || s.str("returned_at") != null) 0.0 else cost?.let { net - it - service - (s["card_fee"].num() ?: 0.0) }
        return JsonObject(s + obj("brand" to dev["brand"], "model" to dev["model"], "storage_gb" to dev["storage_gb"], "color" to dev["color"],
            "imei" to dev["imei"], "imei2" to dev["imei2"], "condition" to dev["condition"], "abroad" to (dev.bool("abroad") == true),
            "trade_in_model" to tradeIn?.get("model"), "purchase_price" to cost, "service_cost" to service, "net_revenue" to net,
            "profit" to profit, "seller_name" to nameOf(d, s.str("seller_id"))))
    }

    private fun productSale(d: Db, s: JsonObject): JsonObject {
        val p = d.all("products").firstOrNull { it.str("id") == s.str("product_id") } ?: obj()
        val netQty = (s["qty"].num() ?: 0.0) - (s["returned_qty"].num() ?: 0.0)
        val unitCost = d.all("product_costs").firstOrNull { it.str("product_id") == s.str("product_id") }?.get("purchase_price").num()
        val net = netQty * (s["unit_price"].num() ?: 0.0)
        return JsonObject(s + obj("name" to p["name"], "category" to p["category"], "compatible" to p["compatible"], "net_qty" to netQty.toInt(),
            "net_revenue" to net, "unit_cost" to unitCost, "profit" to unitCost?.let { net - netQty * it - (s["card_fee"].num() ?: 0.0) },
            "seller_name" to nameOf(d, s.str("seller_id"))))
    }

    /** A device's history as the timeline shows it: added (list price), sold (price, payment method), returned (refund, reason). */
    private fun timeline(d: Db, uid: String?): List<JsonObject> {
        val out = mutableListOf<JsonObject>()
        for (dev in d.read("devices", uid)) out += obj("device_id" to dev.str("id"), "shop_id" to dev.str("shop_id"), "event" to "added",
            "at" to dev.str("created_at"), "amount" to dev["list_price"], "detail" to null)
        for (s in d.read("sales", uid).filter { it.bool("is_void") != true }) {
            out += obj("device_id" to s.str("device_id"), "shop_id" to s.str("shop_id"), "event" to "sold", "at" to s.str("sold_at"), "amount" to s["sale_price"], "detail" to s.str("payment_method"))
            s.str("returned_at")?.let { out += obj("device_id" to s.str("device_id"), "shop_id" to s.str("shop_id"), "event" to "returned", "at" to it, "amount" to s["refund_amount"], "detail" to s.str("return_reason")) }
        }
        return out.filter { it.str("device_id") != null }
    }

    private fun newCode(d: Db): String {
        val r = java.security.SecureRandom()
        while (true) {
            val c = (1..8).map { CODE_ALPHABET[r.nextInt(CODE_ALPHABET.length)] }.joinToString("")
            if (d.all("staff_codes").none { it.str("code") == c } && d.all("shop_invites").none { it.str("code") == c }) return c
        }
    }

    /** Edge function staff-code: create (a staff login for a shop), renew (its code), login (a code to a magic-link token hash). */
    internal fun staffCode(server: BackendServer, uid: String?, body: JsonObject): JsonElement {
        val d = server.db
        val shopId = body.str("shop_id")
        fun ownerOnly() { if (d.memberRole(uid, shopId) != "owner") throw DbError(403, "42501", "Yalnız işletme sahibi personel kodu oluşturabilir.") }
        return when (body.str("action")) {
            "create" -> {
                ownerOnly()
                val name = body.str("name")?.trim()?.takeIf { it.isNotEmpty() } ?: return obj("error" to "Ad gerekli.")
                val staff = server.staffUser(name)
                d.insert("shop_members", obj("shop_id" to shopId, "user_id" to staff, "role" to "staff", "display_name" to name))
                d.insert("profiles", obj("user_id" to staff, "full_name" to name))
                val code = newCode(d)
                d.insert("staff_codes", obj("user_id" to staff, "shop_id" to shopId, "code" to code))
                obj("code" to code, "user_id" to staff)
            }
            "renew" -> {
                ownerOnly()
                val user = body.str("user_id")
                if (d.all("staff_codes").none { it.str("user_id") == user && it.str("shop_id") == shopId }) return obj("error" to "Bu personelin kod girişi yok.")
                val code = newCode(d)
                d.update("staff_codes", { it.str("user_id") == user }, obj("code" to code, "created_at" to Db.now()))
                obj("code" to code)
            }
            "login" -> {
                val code = body.str("code")?.uppercase()?.filter { it.isLetterOrDigit() } ?: ""
                val row = d.all("staff_codes").firstOrNull { it.str("code") == code } ?: return obj("error" to "Kod geçersiz.")
                if (d.memberRole(row.str("user_id"), row.str("shop_id")) == null) return obj("error" to "Kod geçersiz.")
                obj("token_hash" to server.magicLink(row.str("user_id")!!))
            }
            else -> obj("error" to "Bilinmeyen işlem.")
        }
    }

    /** Edge function subscription-sync: a store purchase can't be checked here, so it grants nothing and answers the shop's current access. */
    internal fun subscriptionSync(d: Db, uid: String?, body: JsonObject): JsonElement {
        val shopId = body.str("shop_id") ?: return obj("error" to "shop_id gerekli.")
        return obj("access" to access(d, uid, shopId), "verified" to false)
    }
}
