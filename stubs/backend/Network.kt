// Stand-in: the network part's procedures that NetworkApi and the network screens call.
// Membership: network_join (a shop's application with its city, address, WhatsApp and location; it waits as
// "pending" and takes part at once), network_accept_rules, network_leave. A shop takes part while it is
// network_enabled and not suspended or rejected; shops see the other shops of their own city, less the blocked.
// Browse: network_shops (the directory), network_models (listings grouped by model), network_popular_models,
// network_listings (one page, nearest or cheapest first, after a cursor), network_listing_facets,
// network_item_photos, network_stats, network_listing_link. A listing is a device in stock that its shop shares
// (devices.network_shared). A shop's card: network_shop_trust, network_blocked.
// Guarantors (network_guarantors: a shop asks another to vouch for it): candidates, invite (mutual at once when the
// other had asked first), respond, remove, withdraw, overview. Deals (network_deals, network_deal_votes): a buyer
// asks the seller's guarantors to confirm a listing within 48 hours; each votes; overview.
// Selling to another shop (network_sales): candidates, attach a sale (the device's snapshot and price, 7 days to
// answer), cancel, respond (accepting adds the device to the buyer's chosen branch), list. The mailbox
// (network_mailbox, _mark_seen, _badge) gathers sales, guarantor requests and deal confirmations. Stale stock:
// shared devices unconfirmed for 7 days wait for their confirmation, and after 14 days they leave the listings
// (network_stale_stock, network_confirm_stock); network_share_all, network_device.
// Seller tax: network_tax_submit (a member sends the shop's tax details for review; a new submission replaces
// the last and is pending again) and my_tax_info (the submission with its status and rejection reason), kept in
// the server-side table network_tax.
// Admin review (an app admin only): network_admin_list (the shops of one network status, each with its counts, open
// reports and changes, tax submission), network_admin_reports, network_admin_changes, network_review (approve, reject,
// suspend, lift or close: the status and note set, the open reports and changes marked reviewed), network_tax_review
// (verified only once the document is confirmed, rejected only with a reason); each decision notifies the shop's owners, and
// the app admins are notified of a new application, a seller's tax submission, a report and a change (code network_admin).
// A shop's members are notified of a guarantor request (code guarantors), a deal to confirm (deals) and a sale to the shop
// (network_sale:<id>), each unless its notification setting is off.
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

/**
 * Registers the network's tables, change listeners and remote procedures on the Db, keyed by name
 * in db.rpcs. The procedures first check the signed-in caller through caller, memberOnly,
 * ownerOnly or adminOnly, which go through Core.signedIn and Db.memberRole or app_admins. They
 * then read with Db.all, which skips the per-user row visibility. Listings are built by peers
 * (active shops of the caller's city, neither side blocked), then listings (verified, in stock,
 * shared, not hidden) and then passes for the filters; they are grouped and sorted by the
 * normalised brand and model key. Writes go through Db.insert, update and delete with the caller
 * as actor, so the listeners added in installAdmin run on each change. Those listeners log what an
 * approved, enabled shop edits into network_changes and write notifications rows, which prefOn
 * skips only when a user's notification_prefs flag is false.
 */
object Network : BackendPart {
    private val tr = Locale.forLanguageTag("tr")

    override fun install(db: Db) = with(db) {
        table("network_tax", "shop_id,tax_number,tax_office,tax_title,tax_code,tax_doc,rules_accepted,status,rejection_reason,created_at", key = "shop_id")
        table("shops", "network_joined_at")
        // A shop's report of another (İşletmeyi bildir): fake, wrong_stock, rude, spam or other; the admins read them.
        table("network_reports", "id,shop_id,reported_shop_id,reason,note,status,created_at", defaults = mapOf("status" to JsonPrimitive("open")))
        hidden += "network_tax"
        rpcs["network_tax_submit"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            memberOnly(d, uid, shopId)
            d.insert("network_tax", obj("shop_id" to shopId, "tax_number" to a["p_tax_number"], "tax_office" to a["p_tax_office"],
                "tax_title" to a["p_tax_title"], "tax_code" to a["p_tax_code"], "tax_doc" to a["p_tax_doc"],
                "rules_accepted" to a["p_rules"], "status" to "pending", "rejection_reason" to null), onConflict = listOf("shop_id"), merge = true, actor = uid)!!
                // The shop's verification waits for the review.
                .also { d.update("shops", { it.str("id") == shopId }, obj("tax_status" to "pending"), actor = uid) }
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
                    "storages" to arr(items.mapNotNull { it["storage_gb"].num()?.toInt() }.distinct().sorted().map { it.toString() }),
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
            val shared = inStock.filter { it.bool("network_shared") == true && it.str("shop_id") in active.filter { s -> s.str("tax_status") == "verified" }.map { s -> s.str("id") } }
            val mine = inStock.filter { it.str("shop_id") == me.str("id") }
            val myShared = mine.filter { it.bool("network_shared") == true }
            val stale = myShared.count { stale(it) }
            val live = me.str("network_status") == "approved" && me.str("network_rules_at") != null
            obj("shops" to active.size, "city_shops" to active.count { it.str("network_city") == city }, "devices" to shared.size,
                "city_devices" to shared.count { dev -> active.any { it.str("id") == dev.str("shop_id") && it.str("network_city") == city } },
                "my_shared" to myShared.size, "my_stock" to mine.size, "my_stale" to stale, "my_hidden" to myShared.count { hidden(it) },
                "my_visible" to if (live) myShared.count { !hidden(it) } else 0)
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
        installTrust(db)
        installGuarantors(db)
        installDeals(db)
        installSales(db)
        installAdmin(db)
    }

    // ---- admin review (an app admin only): network_reports (shop_id reports reported_shop_id; as the network part's
    // "İşletmeyi bildir" writes them), network_changes (what an approved shop changed since, recorded by a trigger); both stay
    // open until the admin's next decision on the shop ----

    private val watched = listOf("name", "network_phone", "network_address", "network_city", "network_district", "network_lat", "network_lng", "photo_path")

    private fun installAdmin(db: Db) = with(db) {
        table("network_changes", "id,shop_id,field,old_value,new_value,created_at,reviewed_at")
        hidden += "network_changes"
        listeners += { c ->
            if (c.table == "shops" && c.type == "UPDATE" && c.old!!.str("network_status") == "approved" && c.old.bool("network_enabled") == true)
                for (k in watched) if (c.old[k]?.text() != c.new!![k]?.text())
                    insert("network_changes", obj("shop_id" to c.new.str("id"), "field" to k, "old_value" to c.old[k]?.text(), "new_value" to c.new[k]?.text()))
        }
        // The app admins hear of what waits for them ("Ağ yönetimi" in their notification settings), with the code network_admin.
        listeners += { c ->
            val row = c.new
            val (title, shopId) = when {
                row == null -> null to null
                c.table == "shops" && row.str("network_status") == "pending" && c.old?.str("network_status") != "pending" -> "Yeni başvuru" to row.str("id")
                c.table == "network_tax" && row.str("status") == "pending" && c.old?.str("status") != "pending" -> "Satıcı doğrulaması" to row.str("shop_id")
                c.table == "network_reports" && c.type == "INSERT" -> "İşletme bildirildi" to row.str("reported_shop_id")
                c.table == "network_changes" && c.type == "INSERT" -> "Bilgi değişikliği" to row.str("shop_id")
                else -> null to null
            }
            if (title != null) for (admin in all("app_admins")) if (prefOn(this, admin.str("user_id"), "network_management"))
                insert("notifications", obj("user_id" to admin.str("user_id"), "title" to title, "body" to (all("shops").firstOrNull { it.str("id") == shopId }?.str("name") ?: ""), "route" to "network_admin"))
        }
        // A shop's members hear of what waits in its mailbox, each kind under its notification setting: a guarantor request
        // (code guarantors), a deal to confirm (deals), a sale to it from another shop (network_sale:<id>).
        listeners += { c ->
            val row = c.new
            val notice = when {
                c.type != "INSERT" || row == null -> null
                c.table == "network_guarantors" && row.str("status") == "pending" ->
                    listOf(row.str("guarantor_shop_id"), "guarantorship", "Kefillik isteği", row.str("shop_id"), "guarantors")
                c.table == "network_deal_votes" -> all("network_deals").firstOrNull { it.str("id") == row.str("deal_id") }?.let {
                    listOf(row.str("guarantor_shop_id"), "purchase_confirmations", "Kefil teyidi", it.str("buyer_shop_id"), "deals")
                }
                c.table == "network_sales" ->
                    listOf(row.str("buyer_shop_id"), "network_sales", "Ağdan satış", row.str("seller_shop_id"), "network_sale:" + row.str("id"))
                else -> null
            }
            if (notice != null) {
                val (shopId, flag, title, from, route) = notice
                for (m in all("shop_members").filter { it.str("shop_id") == shopId }) if (prefOn(this, m.str("user_id"), flag!!))
                    insert("notifications", obj("user_id" to m.str("user_id"), "shop_id" to shopId, "title" to title,
                        "body" to all("shops").firstOrNull { it.str("id") == from }?.str("name"), "route" to route))
            }
        }
        rpcs["network_admin_list"] = { d, uid, a ->
            adminOnly(d, uid)
            JsonArray(d.all("shops").filter { it.str("network_status") == a.str("p_status") }
                .sortedByDescending { it.str("network_joined_at") ?: it.str("created_at") }.map { adminShop(d, it) })
        }
        rpcs["network_admin_reports"] = { d, uid, a ->
            adminOnly(d, uid)
            JsonArray(reports(d, a.str("p_shop")).map { r ->
                obj("reason" to r.str("reason"), "shop_name" to d.all("shops").firstOrNull { it.str("id") == r.str("shop_id") }?.str("name"),
                    "created_at" to r.str("created_at")?.take(10))
            })
        }
        rpcs["network_admin_changes"] = { d, uid, a ->
            adminOnly(d, uid)
            JsonArray(changes(d, a.str("p_shop")).map { obj("field" to it.str("field"), "old_value" to it.str("old_value"),
                "new_value" to it.str("new_value"), "created_at" to it.str("created_at")) })
        }
        rpcs["network_review"] = { d, uid, a ->
            adminOnly(d, uid)
            val shopId = a.str("p_shop")
            val status = a.str("p_status")
            shopRow(d, shopId)
            if (status !in listOf("approved", "rejected", "suspended")) throw DbError(400, "22023", "Geçersiz durum.")
            val was = shopRow(d, shopId).str("network_status")
            notifyOwners(d, shopId, when {
                status == "rejected" -> "Ağ başvurunuz reddedildi"
                status == "suspended" -> "İşletmeniz ağda askıya alındı"
                was == "suspended" -> "Ağdaki askı kaldırıldı"
                was == "approved" -> "Ağ incelemesi kapandı"
                else -> "Ağ başvurunuz onaylandı"
            }, a.str("p_note"))
            d.update("shops", { it.str("id") == shopId }, obj("network_status" to status, "network_note" to a.str("p_note")), actor = uid)
            d.update("network_reports", { it.str("reported_shop_id") == shopId && it.str("status") == "open" }, obj("status" to "closed"))
            d.update("network_changes", { it.str("shop_id") == shopId && it.str("reviewed_at") == null }, obj("reviewed_at" to Db.now()))
            JsonNull
        }
        rpcs["network_tax_review"] = { d, uid, a ->
            adminOnly(d, uid)
            val shopId = a.str("p_shop")
            val status = a.str("p_status")
            if (d.all("network_tax").none { it.str("shop_id") == shopId && it.str("status") == "pending" }) throw DbError(400, "P0001", "Bekleyen satıcı doğrulaması yok.")
            when (status) {
                "verified" -> if (a.bool("p_checked") != true) throw DbError(400, "P0001", "Levhayı ve bilgileri teyit edin.")
                "rejected" -> if (a.str("p_note").isNullOrBlank()) throw DbError(400, "P0001", "Red gerekçesi yazın.")
                else -> throw DbError(400, "22023", "Geçersiz durum.")
            }
            d.update("network_tax", { it.str("shop_id") == shopId }, obj("status" to status, "rejection_reason" to a.str("p_note")), actor = uid)
            d.update("shops", { it.str("id") == shopId }, obj("tax_status" to status), actor = uid)
            notifyOwners(d, shopId, if (status == "verified") "Satıcı doğrulamanız onaylandı" else "Satıcı doğrulamanız reddedildi", a.str("p_note"))
            JsonNull
        }
    }

    /** The shop's owners hear of the decision ("Başvuru ve doğrulama" in their notification settings; on unless switched off). */
    private fun notifyOwners(d: Db, shopId: String?, title: String, note: String?) {
        val body = listOfNotNull(shopRow(d, shopId).str("name"), note?.takeIf { it.isNotBlank() }).joinToString(" · ")
        for (m in d.all("shop_members").filter { it.str("shop_id") == shopId && it.str("role") == "owner" })
            if (prefOn(d, m.str("user_id"), "application_updates"))
                d.insert("notifications", obj("user_id" to m.str("user_id"), "shop_id" to shopId, "title" to title, "body" to body, "route" to "network"))
    }

    private fun prefOn(d: Db, uid: String?, flag: String) = d.all("notification_prefs").firstOrNull { it.str("user_id") == uid }?.bool(flag) != false

    private fun adminOnly(d: Db, uid: String?) {
        if (d.all("app_admins").none { it.str("user_id") == Core.signedIn(uid) }) throw DbError(403, "42501", "Yalnızca yöneticiler.")
    }

    private fun reports(d: Db, shopId: String?) =
        d.all("network_reports").filter { it.str("reported_shop_id") == shopId && it.str("status") == "open" }.sortedByDescending { it.str("created_at") }

    private fun changes(d: Db, shopId: String?) =
        d.all("network_changes").filter { it.str("shop_id") == shopId && it.str("reviewed_at") == null }.sortedByDescending { it.str("created_at") }

    private fun adminShop(d: Db, s: JsonObject): JsonObject {
        val id = s.str("id")
        val tax = d.all("network_tax").firstOrNull { it.str("shop_id") == id }
        val stock = d.all("devices").filter { it.str("shop_id") == id && it.str("status") == "in_stock" }
        return obj("shop_id" to id, "name" to s.str("name"), "photo_path" to s.str("photo_path"), "city" to s.str("network_city"),
            "district" to s.str("network_district"), "phone" to s.str("network_phone"), "address" to s.str("network_address"),
            "status" to s.str("network_status"), "note" to s.str("network_note"), "created_at" to (s.str("created_at") ?: s.str("network_joined_at")),
            "joined_at" to s.str("network_joined_at"), "members" to d.all("shop_members").count { it.str("shop_id") == id },
            "stock" to stock.size, "shared" to stock.count { it.bool("network_shared") == true },
            "sales" to d.all("sales").count { it.str("shop_id") == id && it.bool("is_void") != true }, "reports" to reports(d, id).size,
            "prev_name" to changes(d, id).lastOrNull { it.str("field") == "name" }?.str("old_value"),
            "lat" to s["network_lat"].num(), "lng" to s["network_lng"].num(), "tax_status" to (tax?.str("status") ?: s.str("tax_status") ?: "none"),
            "tax_number" to tax?.str("tax_number"), "tax_office" to tax?.str("tax_office"), "tax_title" to tax?.str("tax_title"),
            "tax_code" to tax?.str("tax_code"), "tax_doc_path" to tax?.str("tax_doc"),
            "tax_other_shops" to (tax?.str("tax_number")?.let { n -> d.all("network_tax").count { it.str("tax_number") == n && it.str("shop_id") != id } } ?: 0))
    }

    // ---- a shop's card: trust, blocks (network_blocks is the core's table) ----

    private fun installTrust(db: Db) = with(db) {
        rpcs["network_shop_trust"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val target = d.all("shops").firstOrNull { it.str("id") == a.str("p_target") }
            if (target == null || !active(target) || blocked(d, me.str("id"), target.str("id"))) JsonArray(emptyList()) else {
                val id = target.str("id")
                val shared = d.all("devices").filter { it.str("shop_id") == id && it.str("status") == "in_stock" && it.bool("network_shared") == true }
                val confirmed = shared.mapNotNull { it.str("network_confirmed_at") ?: it.str("created_at") }.minOrNull()
                val sold = d.all("network_sales").filter { it.str("seller_shop_id") == id && it.str("status") == "confirmed" }
                val verified = target.str("tax_status") == "verified"
                JsonArray(listOf(obj("elde_since" to target.str("created_at"), "network_since" to target.str("network_joined_at"),
                    "seller_verified" to verified, "recent_changes" to arr(emptyList()),
                    "badges" to arr(listOfNotNull("Doğrulanmış satıcı".takeIf { verified }, "Stok teyitli".takeIf { shared.isNotEmpty() && shared.none(::stale) })),
                    "guarantors" to arr(guarantorsOf(d, id).map { shopRow(d, it).str("name") }),
                    "stock_confirmed_at" to confirmed, "network_sales" to sold.size,
                    "network_buyers" to sold.map { it.str("buyer_shop_id") }.distinct().size)))
            }
        }
        rpcs["network_blocked"] = { d, uid, a ->
            val me = caller(d, uid, a)
            JsonArray(d.all("network_blocks").filter { it.str("shop_id") == me.str("id") }.mapNotNull { b ->
                d.all("shops").firstOrNull { it.str("id") == b.str("blocked_shop_id") }
                    ?.let { obj("shop_id" to it.str("id"), "name" to it.str("name"), "city" to it.str("network_city")) }
            })
        }
    }

    // ---- guarantors: network_guarantors(shop_id asks guarantor_shop_id to vouch for it) ----

    private fun installGuarantors(db: Db) = with(db) {
        table("network_guarantors", "id,shop_id,guarantor_shop_id,status,created_at,responded_at,seen_at")
        hidden += "network_guarantors"
        rpcs["network_guarantor_candidates"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val q = norm(a.str("p_query").orEmpty())
            JsonArray(peers(d, me).filter { q.isEmpty() || norm(it.str("name").orEmpty()).contains(q) }
                .filter { s -> d.all("network_guarantors").none { it.str("shop_id") == me.str("id") && it.str("guarantor_shop_id") == s.str("id") && it.str("status") != "declined" } }
                .map { s -> obj("shop_id" to s.str("id"), "name" to s.str("name"), "district" to s.str("network_district"), "photo_path" to s.str("photo_path"),
                    "relation" to if (pendingAsk(d, s.str("id"), me.str("id")) != null) "incoming" else null) })
        }
        rpcs["network_guarantor_invite"] = { d, uid, a ->
            val me = caller(d, uid, a); ownerOnly(d, uid, me.str("id"))
            val other = a.str("p_guarantor")
            if (peers(d, me).none { it.str("id") == other }) throw DbError(400, "P0001", "Bu işletme ağda değil.")
            if (d.all("network_guarantors").any { it.str("shop_id") == me.str("id") && it.str("guarantor_shop_id") == other && it.str("status") != "declined" })
                throw DbError(409, "23505", "Bu işletmeye zaten istek gönderdiniz.")
            d.delete("network_guarantors", { it.str("shop_id") == me.str("id") && it.str("guarantor_shop_id") == other }, uid)
            // The other shop asked this one first: both now vouch for each other.
            val asked = pendingAsk(d, other, me.str("id"))
            asked?.let { d.update("network_guarantors", { r -> r.str("id") == it.str("id") }, obj("status" to "accepted", "responded_at" to Db.now()), actor = uid) }
            d.insert("network_guarantors", obj("shop_id" to me.str("id"), "guarantor_shop_id" to other, "status" to if (asked != null) "accepted" else "pending"), actor = uid)!!
                .with("direction" to if (asked != null) "incoming" else "outgoing")
        }
        rpcs["network_guarantor_respond"] = { d, uid, a ->
            val mine = a.str("p_guarantor"); val asker = a.str("p_shop")
            ownerOnly(d, uid, mine)
            val row = d.all("network_guarantors").firstOrNull { it.str("shop_id") == asker && it.str("guarantor_shop_id") == mine && it.str("status") == "pending" }
                ?: throw DbError(404, "P0002", "Kefillik isteği bulunamadı.")
            val accept = a.bool("p_accept") == true
            d.update("network_guarantors", { it.str("id") == row.str("id") }, obj("status" to if (accept) "accepted" else "declined", "responded_at" to Db.now()), actor = uid)
            if (accept && a.bool("p_mutual") == true) {
                d.delete("network_guarantors", { it.str("shop_id") == mine && it.str("guarantor_shop_id") == asker }, uid)
                d.insert("network_guarantors", obj("shop_id" to mine, "guarantor_shop_id" to asker, "status" to "accepted", "responded_at" to Db.now()), actor = uid)
            }
            JsonNull
        }
        rpcs["network_guarantor_remove"] = { d, uid, a ->
            val me = a.str("p_me"); val other = a.str("p_other")
            ownerOnly(d, uid, me)
            d.delete("network_guarantors", { it.str("status") == "accepted" &&
                (it.str("shop_id") == me && it.str("guarantor_shop_id") == other || it.str("shop_id") == other && it.str("guarantor_shop_id") == me) }, uid)
            JsonNull
        }
        rpcs["network_guarantor_withdraw"] = { d, uid, a ->
            val me = a.str("p_me"); val other = a.str("p_other")
            ownerOnly(d, uid, me)
            d.delete("network_guarantors", { it.str("shop_id") == me && it.str("guarantor_shop_id") == other && it.str("status") == "pending" }, uid)
            JsonNull
        }
        rpcs["network_guarantors_overview"] = { d, uid, a ->
            val me = caller(d, uid, a); val id = me.str("id")
            val mineFor = guarantorsOf(d, id).toSet(); val iFor = guaranteed(d, id).toSet()
            val rows = (mineFor + iFor).map { other -> other to when { other in mineFor && other in iFor -> "mutual"; other in mineFor -> "guarantor"; else -> "guaranteeing" } } +
                d.all("network_guarantors").filter { it.str("status") == "pending" && it.str("guarantor_shop_id") == id }.map { it.str("shop_id")!! to "incoming" } +
                d.all("network_guarantors").filter { it.str("status") == "pending" && it.str("shop_id") == id }.map { it.str("guarantor_shop_id")!! to "outgoing" }
            JsonArray(rows.map { (other, kind) ->
                val s = shopRow(d, other)
                obj("kind" to kind, "shop_id" to other, "name" to s.str("name"), "district" to s.str("network_district"), "photo_path" to s.str("photo_path"),
                    "network_sales" to d.all("network_sales").count { it.str("seller_shop_id") == other && it.str("status") == "confirmed" })
            })
        }
    }

    /** The pending request of [asker] for [guarantor] to vouch for it. */
    private fun pendingAsk(d: Db, asker: String?, guarantor: String?) =
        d.all("network_guarantors").firstOrNull { it.str("shop_id") == asker && it.str("guarantor_shop_id") == guarantor && it.str("status") == "pending" }

    /** The shops that vouch for [shopId]. */
    private fun guarantorsOf(d: Db, shopId: String?) =
        d.all("network_guarantors").filter { it.str("shop_id") == shopId && it.str("status") == "accepted" }.mapNotNull { it.str("guarantor_shop_id") }

    /** The shops [shopId] vouches for. */
    private fun guaranteed(d: Db, shopId: String?) =
        d.all("network_guarantors").filter { it.str("guarantor_shop_id") == shopId && it.str("status") == "accepted" }.mapNotNull { it.str("shop_id") }

    // ---- deals: a buyer asks the seller's guarantors to confirm a listing (network_deals, network_deal_votes) ----

    private fun installDeals(db: Db) = with(db) {
        table("network_deals", "id,buyer_shop_id,seller_shop_id,device_id,item,expires_at,created_at")
        table("network_deal_votes", "id,deal_id,guarantor_shop_id,status,note,voted_at,seen_at,created_at")
        hidden += listOf("network_deals", "network_deal_votes")
        rpcs["network_deal_request"] = { d, uid, a ->
            val me = caller(d, uid, obj("p_shop" to a["p_buyer"]))
            val device = listings(d, me, null).firstOrNull { it.str("id") == a.str("p_device") && it.str("shop_id") != me.str("id") }
                ?: throw DbError(404, "P0002", "Bu telefon artık ağda değil.")
            val seller = device.str("shop_id")
            val guarantors = guarantorsOf(d, seller).filter { it != me.str("id") }
            if (guarantors.isEmpty()) throw DbError(400, "P0001", "Satıcının kefili yok.")
            if (d.all("network_deals").any { it.str("buyer_shop_id") == me.str("id") && it.str("device_id") == device.str("id") && !expired(it) })
                throw DbError(409, "23505", "Bu telefon için teyit zaten istendi.")
            val deal = d.insert("network_deals", obj("buyer_shop_id" to me.str("id"), "seller_shop_id" to seller, "device_id" to device.str("id"),
                "item" to itemText(device), "expires_at" to Instant.now().plus(Duration.ofHours(48)).toString()), actor = uid)!!
            guarantors.forEach { g -> d.insert("network_deal_votes", obj("deal_id" to deal.str("id"), "guarantor_shop_id" to g, "status" to "pending"), actor = uid) }
            obj("deal_id" to deal.str("id"), "guarantors" to guarantors.size)
        }
        rpcs["network_deal_vote"] = { d, uid, a ->
            val mine = a.str("p_guarantor")
            memberOnly(d, uid, mine)
            val vote = d.all("network_deal_votes").firstOrNull { it.str("deal_id") == a.str("p_deal") && it.str("guarantor_shop_id") == mine }
                ?: throw DbError(404, "P0002", "Teyit isteği bulunamadı.")
            val deal = d.all("network_deals").first { it.str("id") == vote.str("deal_id") }
            if (expired(deal)) throw DbError(400, "P0001", "Teyit isteğinin süresi doldu.")
            d.update("network_deal_votes", { it.str("id") == vote.str("id") },
                obj("status" to if (a.bool("p_approve") == true) "approved" else "declined", "note" to a.str("p_note"), "voted_at" to Db.now()), actor = uid)
            JsonNull
        }
        rpcs["network_deals_overview"] = { d, uid, a ->
            val me = caller(d, uid, a); val id = me.str("id")
            val votes = d.all("network_deal_votes")
            JsonArray(d.all("network_deals").mapNotNull { deal ->
                val dv = votes.filter { it.str("deal_id") == deal.str("id") }
                val role = when { deal.str("buyer_shop_id") == id -> "buyer"; deal.str("seller_shop_id") == id -> "seller"
                    dv.any { it.str("guarantor_shop_id") == id } -> "guarantor"; else -> return@mapNotNull null }
                obj("role" to role, "deal_id" to deal.str("id"), "buyer_name" to shopRow(d, deal.str("buyer_shop_id")).str("name"),
                    "seller_id" to deal.str("seller_shop_id"), "seller_name" to shopRow(d, deal.str("seller_shop_id")).str("name"),
                    "device_id" to deal.str("device_id"), "item" to deal.str("item"), "created_at" to deal.str("created_at"), "expires_at" to deal.str("expires_at"),
                    "my_vote" to dv.firstOrNull { it.str("guarantor_shop_id") == id }?.str("status"),
                    "approved" to dv.count { it.str("status") == "approved" }, "declined" to dv.count { it.str("status") == "declined" },
                    "pending" to dv.count { it.str("status") == "pending" },
                    "votes" to arr(dv.map { obj("name" to shopRow(d, it.str("guarantor_shop_id")).str("name"), "status" to it.str("status"), "note" to it.str("note")) }),
                    // The purchase went through: the seller's network sale of the phone to the buyer was taken in.
                    "completed" to d.all("network_sales").any { s -> s.str("device_id") == deal.str("device_id") && s.str("status") == "confirmed" &&
                        s.str("seller_shop_id") == deal.str("seller_shop_id") && s.str("buyer_shop_id") == deal.str("buyer_shop_id") })
            }.sortedByDescending { it.str("created_at") })
        }
    }

    // ---- selling to another shop (network_sales), the mailbox, stale stock ----

    private fun installSales(db: Db) = with(db) {
        table("network_sales", "id,sale_id,seller_shop_id,buyer_shop_id,device_id,snapshot,price,status,cancel_reason,note,buyer_device_id," +
            "expires_at,responded_at,seen_at,created_at")
        hidden += "network_sales"
        rpcs["network_sale_candidates"] = { d, uid, a ->
            val me = caller(d, uid, a)
            val q = norm(a.str("p_query").orEmpty())
            JsonArray(peers(d, me).filter { q.isEmpty() || norm(it.str("name").orEmpty()).contains(q) }.map { obj("shop_id" to it.str("id"), "name" to it.str("name")) })
        }
        rpcs["network_sale_attach"] = { d, uid, a ->
            val sale = d.all("sales").firstOrNull { it.str("id") == a.str("p_sale") } ?: throw DbError(404, "P0002", "Satış bulunamadı.")
            val me = caller(d, uid, obj("p_shop" to sale.str("shop_id")))
            val buyer = a.str("p_buyer")
            if (peers(d, me).none { it.str("id") == buyer }) throw DbError(400, "P0001", "Bu işletme ağda değil.")
            if (d.all("network_sales").any { it.str("sale_id") == sale.str("id") && it.str("status") in listOf("pending", "confirmed") })
                throw DbError(409, "23505", "Bu satış zaten bir işletmeye bağlı.")
            val dev = d.all("devices").firstOrNull { it.str("id") == sale.str("device_id") }
            d.insert("network_sales", obj("sale_id" to sale.str("id"), "seller_shop_id" to me.str("id"), "buyer_shop_id" to buyer, "device_id" to dev?.str("id"),
                "snapshot" to dev?.let { v -> JsonObject(listOf("brand", "model", "storage_gb", "color", "condition", "battery_health", "abroad", "accessories", "imei", "imei2")
                    .associateWith { v[it] ?: JsonNull }) },
                "price" to sale["sale_price"], "status" to "pending", "expires_at" to Instant.now().plus(Duration.ofDays(7)).toString()), actor = uid)!!
        }
        rpcs["network_sale_cancel"] = { d, uid, a ->
            val row = d.all("network_sales").firstOrNull { it.str("id") == a.str("p_id") || it.str("sale_id") == a.str("p_id") && it.str("status") == "pending" }
                ?: throw DbError(404, "P0002", "Kayıt bulunamadı.")
            memberOnly(d, uid, row.str("seller_shop_id"))
            if (row.str("status") != "pending") throw DbError(400, "P0001", "Yalnız bekleyen satış geri alınabilir.")
            d.update("network_sales", { it.str("id") == row.str("id") }, obj("status" to "cancelled", "cancel_reason" to "seller", "responded_at" to Db.now()), actor = uid)
            JsonNull
        }
        rpcs["network_sale_respond"] = { d, uid, a ->
            val row = d.all("network_sales").firstOrNull { it.str("id") == a.str("p_id") } ?: throw DbError(404, "P0002", "Kayıt bulunamadı.")
            memberOnly(d, uid, row.str("buyer_shop_id"))
            if (row.str("status") != "pending" || expired(row)) throw DbError(400, "P0001", "Bu satış artık yanıtlanamaz.")
            if (a.bool("p_accept") != true) {
                d.update("network_sales", { it.str("id") == row.str("id") }, obj("status" to "rejected", "note" to a.str("p_note"), "responded_at" to Db.now()), actor = uid)
                obj("status" to "rejected")
            } else {
                val branch = a.str("p_branch") ?: row.str("buyer_shop_id")
                val buyer = shopRow(d, row.str("buyer_shop_id")); val target = shopRow(d, branch)
                if (!sameBusiness(buyer, target) || d.memberRole(uid, branch) == null) throw DbError(403, "42501", "Bu şubeye ekleyemezsiniz.")
                val snap = row["snapshot"] as? JsonObject
                val device = if (a.bool("p_add_stock") != false && snap != null) d.insert("devices",
                    snap.with("shop_id" to branch, "list_price" to a["p_list_price"], "created_by" to uid), actor = uid) else null
                device?.let { v -> a["p_purchase_price"].num()?.let { d.insert("device_costs", obj("device_id" to v.str("id"), "shop_id" to branch, "purchase_price" to it), actor = uid) } }
                d.update("network_sales", { it.str("id") == row.str("id") }, obj("status" to "confirmed", "note" to a.str("p_note"), "buyer_device_id" to device?.str("id"),
                    "responded_at" to Db.now()), actor = uid)
                obj("status" to "confirmed", "device_id" to device?.str("id"))
            }
        }
        rpcs["network_sales_list"] = { d, uid, a ->
            val me = caller(d, uid, a); val id = me.str("id")
            JsonArray(d.all("network_sales").filter { it.str("sale_id") == a.str("p_sale") && (it.str("seller_shop_id") == id || it.str("buyer_shop_id") == id) }.map { r ->
                val seller = r.str("seller_shop_id") == id
                obj("id" to r.str("id"), "role" to if (seller) "seller" else "buyer", "other_name" to shopRow(d, r.str(if (seller) "buyer_shop_id" else "seller_shop_id")).str("name"),
                    "item" to itemText(r["snapshot"] as? JsonObject ?: JsonObject(emptyMap())), "price" to r["price"], "status" to r.str("status"),
                    "cancel_reason" to r.str("cancel_reason"), "note" to r.str("note"), "created_at" to r.str("created_at"), "expires_at" to r.str("expires_at"),
                    "responded_at" to r.str("responded_at"), "can_cancel" to (seller && r.str("status") == "pending"))
            })
        }
        rpcs["network_mailbox"] = { d, uid, a -> JsonArray(mailbox(d, caller(d, uid, a).str("id")!!, a.str("p_box") != "sent")) }
        rpcs["network_mailbox_mark_seen"] = { d, uid, a ->
            val id = caller(d, uid, a).str("id"); val now = Db.now()
            d.update("network_sales", { it.str("buyer_shop_id") == id && it.str("seen_at") == null }, obj("seen_at" to now), actor = uid)
            d.update("network_guarantors", { it.str("guarantor_shop_id") == id && it.str("seen_at") == null }, obj("seen_at" to now), actor = uid)
            d.update("network_deal_votes", { it.str("guarantor_shop_id") == id && it.str("seen_at") == null }, obj("seen_at" to now), actor = uid)
            JsonNull
        }
        rpcs["network_mailbox_badge"] = { d, uid, a ->
            val rows = mailbox(d, caller(d, uid, a).str("id")!!, true)
            val actionable = rows.count { it.bool("can_act") == true }
            obj("badge" to actionable, "actionable" to actionable, "unseen" to rows.count { it.bool("is_new") == true })
        }
        rpcs["network_stale_stock"] = { d, uid, a ->
            val me = caller(d, uid, a)
            JsonArray(d.all("devices").filter { it.str("shop_id") == me.str("id") && it.str("status") == "in_stock" && it.bool("network_shared") == true && stale(it) }.map { v ->
                obj("id" to v.str("id"), "name" to itemText(v), "image_url" to (v["photo_paths"] as? JsonArray)?.firstOrNull()?.let { (it as? JsonPrimitive)?.content },
                    "level" to v["battery_health"], "address" to v.str("color"), "connection" to (if (v.str("condition") == "new") "new" else "used"),
                    "is_hidden" to false, "last_confirmed_at" to (v.str("network_confirmed_at") ?: v.str("created_at")))
            })
        }
        rpcs["network_confirm_stock"] = { d, uid, a ->
            val me = caller(d, uid, a)
            fun ids(k: String) = (a[k] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }
            val mine = d.all("devices").filter { it.str("shop_id") == me.str("id") && it.str("status") == "in_stock" && it.bool("network_shared") == true }
            val drop = ids("p_drop").orEmpty().toSet()
            val keep = ids("p_keep")?.toSet() ?: mine.filter { stale(it) }.mapNotNull { it.str("id") }.toSet()
            val confirmed = d.update("devices", { it in mine && it.str("id") in keep - drop }, obj("network_confirmed_at" to Db.now()), actor = uid).size
            val removed = d.update("devices", { it in mine && it.str("id") in drop }, obj("network_shared" to false), actor = uid).size
            obj("confirmed_count" to confirmed, "removed_count" to removed)
        }
        rpcs["network_device"] = { d, uid, a ->
            val me = caller(d, uid, a)
            JsonArray(listings(d, me, null).filter { it.str("id") == a.str("p_device") }.map { v ->
                obj("device_id" to v.str("id"), "brand" to v.str("brand"), "model" to v.str("model"), "storage_gb" to v["storage_gb"], "color" to v.str("color"),
                    "condition" to (if (v.str("condition") == "new") "new" else "used"), "battery_health" to v["battery_health"], "accessories" to v.str("accessories"),
                    "warranty_type" to v.str("warranty_type"), "warranty_until" to v.str("warranty_until"), "invoice_type" to v.str("invoice_type"),
                    "description" to v.str("description"), "photo_paths" to (v["photo_paths"] ?: JsonArray(emptyList())), "added_at" to v.str("created_at"),
                    "confirmed_at" to v.str("network_confirmed_at"), "network_price" to v["network_price"])
            })
        }
    }

    /** The mailbox of a shop: sales offered to it or by it, guarantor requests and deal confirmations, newest first. */
    private fun mailbox(d: Db, id: String, incoming: Boolean): List<JsonObject> {
        fun other(shopId: String?) = shopRow(d, shopId)
        val sales = d.all("network_sales").filter { it.str(if (incoming) "buyer_shop_id" else "seller_shop_id") == id }.map { r ->
            val o = other(r.str(if (incoming) "seller_shop_id" else "buyer_shop_id"))
            val pending = r.str("status") == "pending" && !expired(r)
            val bought = r.str("buyer_device_id")?.let { b -> d.all("devices").firstOrNull { it.str("id") == b } }
            obj("kind" to "sale", "item_id" to r.str("id"), "other_shop_id" to o.str("id"), "other_name" to o.str("name"), "other_photo" to o.str("photo_path"),
                "title" to itemText(r["snapshot"] as? JsonObject ?: JsonObject(emptyMap())), "detail" to o.str("name"),
                "status" to (if (r.str("status") == "pending" && !pending) "expired" else r.str("status")), "at" to r.str("created_at"), "expires_at" to r.str("expires_at"),
                "can_act" to (incoming && pending), "can_cancel" to (!incoming && pending), "is_new" to (incoming && r.str("seen_at") == null),
                "extra" to obj("snapshot" to r["snapshot"], "price" to r["price"], "role" to if (incoming) "buyer" else "seller", "cancel_reason" to r.str("cancel_reason"),
                    "note" to r.str("note"), "sale_id" to r.str("sale_id"), "buyer_device_id" to r.str("buyer_device_id"), "buyer_device_status" to bought?.str("status")))
        }
        val asks = d.all("network_guarantors").filter { it.str(if (incoming) "guarantor_shop_id" else "shop_id") == id }.map { r ->
            val o = other(r.str(if (incoming) "shop_id" else "guarantor_shop_id"))
            obj("kind" to "guarantor", "item_id" to o.str("id"), "other_shop_id" to o.str("id"), "other_name" to o.str("name"), "other_photo" to o.str("photo_path"),
                "title" to if (incoming) "Kefil olmanızı istiyor" else "Kefillik isteği", "detail" to "", "status" to r.str("status"), "at" to r.str("created_at"),
                "can_act" to (incoming && r.str("status") == "pending"), "can_cancel" to (!incoming && r.str("status") == "pending"),
                "is_new" to (incoming && r.str("seen_at") == null),
                "extra" to obj("reciprocal" to (r.str("guarantor_shop_id") in guaranteed(d, r.str("shop_id"))),
                    "direction" to if (incoming) "incoming" else "outgoing"))
        }
        val deals = if (incoming) d.all("network_deal_votes").filter { it.str("guarantor_shop_id") == id }.map { v ->
            val deal = d.all("network_deals").first { it.str("id") == v.str("deal_id") }
            val o = other(deal.str("buyer_shop_id"))
            obj("kind" to "deal_vote", "item_id" to deal.str("id"), "other_shop_id" to o.str("id"), "other_name" to o.str("name"), "other_photo" to o.str("photo_path"),
                "title" to deal.str("item"), "detail" to "Satıcı: " + shopRow(d, deal.str("seller_shop_id")).str("name"),
                "status" to v.str("status"), "at" to deal.str("created_at"), "expires_at" to deal.str("expires_at"),
                "can_act" to (v.str("status") == "pending" && !expired(deal)), "is_new" to (v.str("seen_at") == null), "extra" to obj("vote" to v.str("status")))
        } else d.all("network_deals").filter { it.str("buyer_shop_id") == id }.map { deal ->
            val o = other(deal.str("seller_shop_id"))
            val dv = d.all("network_deal_votes").filter { it.str("deal_id") == deal.str("id") }
            obj("kind" to "deal_vote", "item_id" to deal.str("id"), "other_shop_id" to o.str("id"), "other_name" to o.str("name"), "other_photo" to o.str("photo_path"),
                "title" to deal.str("item"), "detail" to "${dv.count { it.str("status") == "approved" }}/${dv.size} teyit",
                "status" to if (dv.any { it.str("status") == "pending" } && !expired(deal)) "pending" else "completed", "at" to deal.str("created_at"),
                "expires_at" to deal.str("expires_at"),
                "extra" to obj("votes" to arr(dv.map { obj("name" to other(it.str("guarantor_shop_id")).str("name"), "status" to it.str("status"), "note" to it.str("note")) })))
        }
        return (sales + asks + deals).sortedByDescending { it.str("at") }
    }

    private fun expired(row: JsonObject) = row.str("expires_at")?.let { Instant.parse(it).isBefore(Instant.now()) } == true

    private fun itemText(dev: JsonObject) = listOfNotNull(dev.str("brand"), dev.str("model"), dev["storage_gb"].num()?.toInt()?.let(::storageLabel)).joinToString(" ")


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

    /** Shared devices older than 7 days since they were added or last confirmed. */
    private fun stale(dev: JsonObject) = unconfirmedFor(dev, 7)

    /** Shared devices unconfirmed for 14 days: hidden from the network's listings until confirmed. */
    private fun hidden(dev: JsonObject) = unconfirmedFor(dev, 14)

    private fun unconfirmedFor(dev: JsonObject, days: Long) =
        Instant.parse(dev.str("network_confirmed_at") ?: dev.str("created_at")!!).isBefore(Instant.now().minus(Duration.ofDays(days)))

    /** The devices the caller sees in the network: its peers' shared stock, its own unless hide_mine (its own shop's page, as
     *  the Ağ tab's "Ağdaki ilanlarınız" preview asks for it by shop_id, lists them), after the filters; a shop's phones are
     *  listed once its seller verification is approved. */
    private fun listings(d: Db, me: JsonObject, f: JsonObject?): List<JsonObject> {
        val hideMine = f?.bool("hide_mine") == true && f.str("shop_id") != me.str("id")
        val shops = peers(d, me).associateBy { it.str("id") } + (if (hideMine || !active(me)) emptyMap() else mapOf(me.str("id") to me))
        return d.all("devices").filter { dev ->
            val shop = shops[dev.str("shop_id")]
            shop != null && shop.str("tax_status") == "verified" && dev.str("status") == "in_stock" && dev.bool("network_shared") == true &&
                !hidden(dev) && (f == null || passes(dev, shop, f)) &&
                (f?.bool("guaranteed_seller") != true || guarantorsOf(d, shop.str("id")).isNotEmpty())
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
            "guarantors" to guarantorsOf(d, shop.str("id")).count { it != me.str("id") }, "mine" to (shop.str("id") == me.str("id")))
    }

    /** The sort value of a listing: its price (unpriced last) or its distance (unknown last). */
    private fun sortValue(it: JsonObject, byPrice: Boolean): Double =
        (if (byPrice) it["network_price"].num() else it["distance_km"].num()) ?: Double.MAX_VALUE

    private fun shareAll(d: Db, shopId: String, shared: Boolean, uid: String?): Int =
        d.update("devices", { it.str("shop_id") == shopId && it.str("status") == "in_stock" && it.bool("network_shared") != shared },
            obj("network_shared" to shared), actor = uid).size

    private fun norm(s: String) = s.trim().replace(Regex("\\s+"), " ").lowercase(tr).replace('ı', 'i')

    private fun arr(items: List<Any?>) = JsonArray(items.map(::json))

    private fun JsonObject.obj(key: String) = this[key] as? JsonObject

    private fun memberOnly(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
    }

    private fun ownerOnly(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) != "owner") throw DbError(403, "42501", "Ağ ayarlarını yalnız işletme sahibi değiştirebilir.")
    }
}
