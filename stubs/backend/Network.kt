// Stand-in: the network part's procedures that NetworkApi and the network screens call.
// Membership: network_join (a shop's application with its city, address, WhatsApp and location; it waits as
// "pending" and takes part at once), network_accept_rules, network_leave. A shop takes part while it is
// network_enabled and not suspended or rejected; shops see the other shops of their own city, less the blocked.
// Browse: network_shops (the directory), network_models (listings grouped by model), network_popular_models,
// network_listings (one page, nearest or cheapest first, after a cursor), network_listing_facets,
// network_item_photos, network_stats, network_mailbox_badge, network_listing_link. A listing is a device in
// stock that its shop shares (devices.network_shared).
// Seller tax: network_tax_submit (a member sends the shop's tax details for review; a new submission replaces
// the last and is pending again) and my_tax_info (the submission with its status and rejection reason), kept in
// the server-side table network_tax.
package backend

import java.time.Duration
import java.time.Instant
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Network : BackendPart {
    private val tr = Locale.forLanguageTag("tr")

    override fun install(db: Db) = with(db) {
        table("network_tax", "shop_id,tax_number,tax_office,tax_title,tax_code,tax_doc,rules_accepted,status,rejection_reason,created_at", key = "shop_id")
        table("shops", "network_joined_at")
        hidden += "network_tax"
        rpcs["network_tax_submit"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            memberOnly(d, uid, shopId)
            d.insert("network_tax", obj("shop_id" to shopId, "tax_number" to a["p_tax_number"], "tax_office" to a["p_tax_office"],
                "tax_title" to a["p_tax_title"], "tax_code" to a["p_tax_code"], "tax_doc" to a["p_tax_doc"],
                "rules_accepted" to a["p_rules"], "status" to "pending", "rejection_reason" to null), onConflict = listOf("shop_id"), merge = true, actor = uid)!!
        }
        rpcs["my_tax_info"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            memberOnly(d, uid, shopId)
            JsonArray(d.all("network_tax").filter { it.str("shop_id") == shopId })
        }

        rpcs["network_join"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            ownerOnly(d, uid, shopId)
            val city = a.str("p_city")?.trim().orEmpty()
            if (city.isEmpty()) throw DbError(400, "P0001", "İl seçin.")
            if (a.str("p_phone")?.filter { it.isDigit() }.orEmpty().length < 10) throw DbError(400, "P0001", "Geçerli bir WhatsApp numarası girin.")
            if (a.bool("p_rules") != true) throw DbError(400, "P0001", "Ağ kurallarını onaylayın.")
            val shop = shopRow(d, shopId)
            val now = Db.now()
            d.update("shops", { it.str("id") == shopId }, obj("network_enabled" to true,
                "network_status" to (shop.str("network_status")?.takeIf { it != "none" } ?: "pending"),
                "network_city" to city, "network_district" to a.str("p_district"), "network_phone" to a.str("p_phone"),
                "network_lat" to a["p_lat"], "network_lng" to a["p_lng"], "network_address" to a.str("p_address"),
                "network_rules_at" to now, "network_joined_at" to (shop.str("network_joined_at") ?: now)), actor = uid)
            if (a.bool("p_share_all") == true) shareAll(d, shopId!!, true, uid)
            if (a.str("p_tax_number") != null) d.insert("network_tax", obj("shop_id" to shopId, "tax_number" to a["p_tax_number"],
                "tax_office" to a["p_tax_office"], "tax_title" to a["p_tax_title"], "tax_code" to a["p_tax_code"], "tax_doc" to a["p_tax_doc"],
                "rules_accepted" to true, "status" to "pending", "rejection_reason" to null), onConflict = listOf("shop_id"), merge = true, actor = uid)
            JsonNull
        }
        rpcs["network_accept_rules"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            ownerOnly(d, uid, shopId)
            d.update("shops", { it.str("id") == shopId }, obj("network_rules_at" to Db.now()), actor = uid)
            JsonNull
        }
        rpcs["network_leave"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            ownerOnly(d, uid, shopId)
            d.update("shops", { it.str("id") == shopId }, obj("network_enabled" to false, "network_status" to "none", "network_rules_at" to null), actor = uid)
            shareAll(d, shopId!!, false, uid)
            JsonNull
        }
        rpcs["network_share_all"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            ownerOnly(d, uid, shopId)
            JsonPrimitive(shareAll(d, shopId!!, a.bool("p_shared") == true, uid))
        }

        rpcs["network_shops"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val q = norm(a.str("p_query").orEmpty())
            JsonArray(peers(d, me).filter { s -> q.isEmpty() || listOf("name", "network_city", "network_district").any { norm(s.str(it).orEmpty()).contains(q) } }
                .map { s -> directoryRow(d, me, s) }
                .sortedWith(compareBy<JsonObject>({ it.bool("same_district") != true }, { it["distance_km"].num() ?: Double.MAX_VALUE }, { it.str("name")!!.lowercase(tr) })))
        }
        rpcs["network_models"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val groups = groups(listings(d, me, a.obj("p_filters")).filter { matches(it, a.str("p_query")) })
            val total = groups.size
            JsonArray(groups.drop(a["p_offset"].num()?.toInt() ?: 0).take(a["p_limit"].num()?.toInt() ?: 40).map { (key, items) ->
                val first = items.first()
                obj("brand" to first.str("brand"), "model" to first.str("model"), "model_key" to key, "listings" to items.size,
                    "shops" to items.map { it.str("shop_id") }.distinct().size,
                    "storages" to arr(items.mapNotNull { it["storage_gb"].num()?.toInt() }.distinct().sorted().map { storageLabel(it) }),
                    "min_price" to items.mapNotNull { it["network_price"].num() }.minOrNull(),
                    "own_listings" to items.count { it.str("shop_id") == me.str("id") }, "total_models" to total, "fuzzy" to false)
            })
        }
        rpcs["network_popular_models"] = { d, uid, a ->
            val me = caller(d, uid, a)
            JsonArray(groups(listings(d, me, null)).sortedByDescending { it.second.size }.take(a["p_limit"].num()?.toInt() ?: 12).map { (key, items) ->
                obj("brand" to items.first().str("brand"), "model" to items.first().str("model"), "model_key" to key, "listings" to items.size)
            })
        }
        rpcs["network_listings"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val byPrice = a.str("p_sort") == "price"
            val items = listings(d, me, a.obj("p_filters")).filter { matches(it, a.str("p_query")) }.map { item(d, me, it) }
            val sorted = items.sortedWith(compareBy({ sortValue(it, byPrice) }, { it.str("device_id") }))
            val after = a.obj("p_cursor")?.let { c -> c["k"].num() to c.str("id") }
            JsonArray(sorted.filter { x -> after == null || sortValue(x, byPrice).let { v -> v > (after.first ?: 0.0) || v == after.first && x.str("device_id")!! > after.second.orEmpty() } }
                .take(a["p_limit"].num()?.toInt() ?: 30)
                .map { it.with("cursor" to obj("k" to sortValue(it, byPrice), "id" to it.str("device_id"))) })
        }
        rpcs["network_listing_facets"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val items = listings(d, me, a.obj("p_filters")).filter { matches(it, a.str("p_query")) }
            val prices = items.mapNotNull { it["network_price"].num() }
            obj("listings" to items.size, "shops" to items.map { it.str("shop_id") }.distinct().size, "priced" to prices.size,
                "min_price" to prices.minOrNull(),
                "storages" to arr(items.mapNotNull { it["storage_gb"].num()?.toInt() }.groupingBy { it }.eachCount().toSortedMap()
                    .map { (v, n) -> obj("value" to v, "count" to n) }),
                "colors" to arr(items.mapNotNull { it.str("color")?.takeIf(String::isNotBlank) }.groupBy { norm(it) }
                    .map { (k, v) -> obj("key" to k, "value" to v.first(), "count" to v.size) }),
                "models" to arr(groups(items).map { (k, v) -> obj("key" to k, "brand" to v.first().str("brand"), "model" to v.first().str("model"), "count" to v.size) }))
        }
        rpcs["network_item_photos"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val ids = (a["p_devices"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty().toSet()
            JsonArray(listings(d, me, null).filter { it.str("id") in ids }.mapNotNull { dev ->
                val photos = (dev["photo_paths"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
                if (photos.isEmpty()) null else obj("device_id" to dev.str("id"), "first_photo" to photos.first(), "photo_count" to photos.size)
            })
        }
        rpcs["network_stats"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val active = d.all("shops").filter(::active)
            val city = me.str("network_city")
            val inStock = d.all("devices").filter { it.str("status") == "in_stock" }
            val shared = inStock.filter { it.bool("network_shared") == true && it.str("shop_id") in active.map { s -> s.str("id") } }
            val mine = inStock.filter { it.str("shop_id") == me.str("id") }
            val myShared = mine.filter { it.bool("network_shared") == true }
            val stale = myShared.count { stale(it) }
            val live = me.str("network_status") == "approved" && me.str("network_rules_at") != null
            obj("shops" to active.size, "city_shops" to active.count { it.str("network_city") == city }, "devices" to shared.size,
                "city_devices" to shared.count { dev -> active.any { it.str("id") == dev.str("shop_id") && it.str("network_city") == city } },
                "my_shared" to myShared.size, "my_stock" to mine.size, "my_stale" to stale, "my_hidden" to mine.size - myShared.size,
                "my_visible" to if (live) myShared.size - stale else 0)
        }
        rpcs["network_mailbox_badge"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            memberOnly(d, uid, shopId)
            obj("badge" to 0, "actionable" to 0, "unseen" to 0)
        }
        rpcs["network_listing_link"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val device = d.all("devices").firstOrNull { it.str("id") == a.str("p_device") }
            val owner = device?.let { dev -> d.all("shops").firstOrNull { it.str("id") == dev.str("shop_id") } }
            when {
                device == null || owner == null -> JsonNull
                owner.str("id") == me.str("id") -> obj("kind" to "own")
                !active(me) -> obj("kind" to "join")
                device.str("status") != "in_stock" || device.bool("network_shared") != true || peers(d, me).none { it.str("id") == owner.str("id") } &&
                    !sameBusiness(me, owner) -> obj("kind" to "gone")
                else -> obj("kind" to if (sameBusiness(me, owner)) "branch" else "network", "item" to item(d, me, device),
                    "total" to listings(d, me, null).count { it.str("shop_id") == owner.str("id") })
            }
        }
    }

    // ---- shops ----

    private fun active(s: JsonObject) = s.bool("network_enabled") == true && s.str("network_status") !in listOf("suspended", "rejected")

    private fun sameBusiness(a: JsonObject, b: JsonObject) = (a.str("business_id") ?: a.str("id")) == (b.str("business_id") ?: b.str("id"))

    private fun shopRow(d: Db, shopId: String?) = d.all("shops").firstOrNull { it.str("id") == shopId } ?: throw DbError(404, "P0002", "İşletme bulunamadı.")

    /** The calling shop (p_shop), which the caller must belong to. */
    private fun caller(d: Db, uid: String?, a: JsonObject): JsonObject {
        val shopId = a.str("p_shop")
        memberOnly(d, uid, shopId)
        return shopRow(d, shopId)
    }

    /** The blocks between two shops, either way. */
    private fun blocked(d: Db, a: String?, b: String?) =
        d.all("network_blocks").any { it.str("shop_id") == a && it.str("blocked_shop_id") == b || it.str("shop_id") == b && it.str("blocked_shop_id") == a }

    /** The other taking-part shops of the caller's city that neither side blocked (none while the caller is out). */
    private fun peers(d: Db, me: JsonObject): List<JsonObject> =
        if (!active(me)) emptyList() else d.all("shops").filter {
            it.str("id") != me.str("id") && active(it) && it.str("network_city") == me.str("network_city") && !blocked(d, me.str("id"), it.str("id"))
        }

    private fun distance(me: JsonObject, s: JsonObject): Double? {
        val (la1, lo1, la2, lo2) = listOf(me["network_lat"].num(), me["network_lng"].num(), s["network_lat"].num(), s["network_lng"].num())
        if (la1 == null || lo1 == null || la2 == null || lo2 == null) return null
        val r = Math.toRadians(1.0)
        val h = sin((la2 - la1) * r / 2).pow(2) + cos(la1 * r) * cos(la2 * r) * sin((lo2 - lo1) * r / 2).pow(2)
        return Math.round(2 * 6371.0 * asin(sqrt(h)) * 10) / 10.0
    }

    private fun directoryRow(d: Db, me: JsonObject, s: JsonObject): JsonObject {
        val id = s.str("id")
        return obj("shop_id" to id, "name" to s.str("name"), "city" to s.str("network_city"), "district" to s.str("network_district"),
            "phone" to s.str("network_phone"), "photo_path" to s.str("photo_path"), "lat" to s["network_lat"], "lng" to s["network_lng"],
            "address" to s.str("network_address"), "seller_verified" to (s.str("tax_status") == "verified"), "is_new" to isNew(s),
            "phones" to d.all("devices").count { it.str("shop_id") == id && it.str("status") == "in_stock" && it.bool("network_shared") == true },
            "guarantors" to 0, "same_district" to (s.str("network_district") != null && s.str("network_district") == me.str("network_district")),
            "distance_km" to distance(me, s))
    }

    private fun isNew(s: JsonObject) =
        s.str("network_joined_at")?.let { Instant.parse(it).isAfter(Instant.now().minus(Duration.ofDays(14))) } == true

    // ---- listings ----

    /** Shared devices older than 30 days since they were added or last confirmed. */
    private fun stale(dev: JsonObject) =
        Instant.parse(dev.str("network_confirmed_at") ?: dev.str("created_at")!!).isBefore(Instant.now().minus(Duration.ofDays(30)))

    /** The devices the caller sees in the network: its peers' shared stock, its own unless hide_mine, after the filters. */
    private fun listings(d: Db, me: JsonObject, f: JsonObject?): List<JsonObject> {
        val shops = peers(d, me).associateBy { it.str("id") } + (if (f?.bool("hide_mine") == true || !active(me)) emptyMap() else mapOf(me.str("id") to me))
        return d.all("devices").filter { dev ->
            val shop = shops[dev.str("shop_id")]
            shop != null && dev.str("status") == "in_stock" && dev.bool("network_shared") == true && (f == null || passes(dev, shop, f))
        }
    }

    private fun passes(dev: JsonObject, shop: JsonObject, f: JsonObject): Boolean {
        fun list(key: String) = (f[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }
        return (f.str("model") == null || key(dev) == f.str("model")) &&
            (f.str("shop_id") == null || dev.str("shop_id") == f.str("shop_id")) &&
            (list("storage")?.let { s -> dev["storage_gb"].num()?.toInt()?.let { storageLabel(it) in s || it.toString() in s } == true } ?: true) &&
            (list("color")?.let { c -> dev.str("color")?.let { norm(it) in c.map(::norm) } == true } ?: true) &&
            (f.str("condition")?.let { it == (if (dev.str("condition") == "new") "new" else "used") } ?: true) &&
            (f["battery_min"].num()?.let { (dev["battery_health"].num() ?: 0.0) >= it } ?: true) &&
            (f.bool("abroad") != true || dev.bool("abroad") == true) &&
            (f.bool("warranty") != true || hasWarranty(dev)) &&
            (f.bool("box") != true || hasBox(dev)) &&
            (f.bool("verified_seller") != true || shop.str("tax_status") == "verified") &&
            (f.bool("has_price") != true || dev["network_price"].num() != null)
    }

    private fun hasWarranty(dev: JsonObject) = dev.str("warranty_until")?.let { it >= Instant.now().toString().take(10) } == true
    private fun hasBox(dev: JsonObject) = dev.str("accessories")?.lowercase(tr)?.contains("kutu") == true

    private fun key(dev: JsonObject) = norm("${dev.str("brand").orEmpty()} ${dev.str("model").orEmpty()}")

    private fun matches(dev: JsonObject, query: String?): Boolean {
        val words = norm(query.orEmpty()).split(' ').filter { it.isNotEmpty() }
        return words.all { key(dev).contains(it) } || norm(query.orEmpty()) == key(dev)
    }

    private fun groups(items: List<JsonObject>) = items.groupBy { key(it) }.toList().sortedWith(compareByDescending<Pair<String, List<JsonObject>>> { it.second.size }.thenBy { it.first })

    private fun storageLabel(gb: Int) = if (gb >= 1024 && gb % 1024 == 0) "${gb / 1024} TB" else "$gb GB"

    private fun item(d: Db, me: JsonObject, dev: JsonObject): JsonObject {
        val shop = shopRow(d, dev.str("shop_id"))
        return obj("device_id" to dev.str("id"), "shop_id" to shop.str("id"), "shop_name" to shop.str("name"), "city" to shop.str("network_city"),
            "district" to shop.str("network_district"), "phone" to shop.str("network_phone"),
            "own_branch" to (shop.str("id") != me.str("id") && sameBusiness(me, shop)),
            "same_district" to (shop.str("network_district") != null && shop.str("network_district") == me.str("network_district")),
            "brand" to dev.str("brand"), "model" to dev.str("model"), "storage_gb" to dev["storage_gb"], "color" to dev.str("color"),
            "condition" to (if (dev.str("condition") == "new") "new" else "used"), "battery_health" to dev["battery_health"],
            "added_at" to dev.str("created_at"), "shop_photo" to shop.str("photo_path"),
            "shop_total" to d.all("devices").count { it.str("shop_id") == shop.str("id") && it.str("status") == "in_stock" && it.bool("network_shared") == true },
            "shop_lat" to shop["network_lat"], "shop_lng" to shop["network_lng"], "shop_address" to shop.str("network_address"),
            "distance_km" to distance(me, shop), "network_price" to dev["network_price"], "model_key" to key(dev), "abroad" to dev.bool("abroad"),
            "has_box" to hasBox(dev), "has_warranty" to hasWarranty(dev), "seller_verified" to (shop.str("tax_status") == "verified"),
            "guarantors" to 0, "mine" to (shop.str("id") == me.str("id")))
    }

    /** The sort value of a listing: its price (unpriced last) or its distance (unknown last). */
    private fun sortValue(it: JsonObject, byPrice: Boolean): Double =
        (if (byPrice) it["network_price"].num() else it["distance_km"].num()) ?: Double.MAX_VALUE

    private fun shareAll(d: Db, shopId: String, shared: Boolean, uid: String?): Int =
        d.update("devices", { it.str("shop_id") == shopId && it.str("status") == "in_stock" && it.bool("network_shared") != shared },
            obj("network_shared" to shared), actor = uid).size

    private fun norm(s: String) = s.trim().replace(Regex("\\s+"), " ").lowercase(tr)

    private fun arr(items: List<Any?>) = JsonArray(items.map(::json))

    private fun JsonObject.obj(key: String) = this[key] as? JsonObject

    private fun memberOnly(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
    }

    private fun ownerOnly(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) != "owner") throw DbError(403, "42501", "Ağ ayarlarını yalnız işletme sahibi değiştirebilir.")
    }
}
