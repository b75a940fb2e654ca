// Stand-in: the label procedure the core's LabelStore calls: set_item_labels (p_kind "device"/"product", p_item, p_labels)
// replaces the labels of one device or product of the caller's shop in device_labels / product_labels.
// shop_labels' constraints: a name that is not blank, one label a name in a shop (case aside).
// QR tags: generate_qr_tags (p_shop, p_count: new codes of the shop, free rows of qr_assignments, for a member),
// generate_pool_tags (p_count: the general pool's next ELDE-0000001... codes, bound to no shop, for an app admin;
// kept in qr_pool) and pool_range_status (p_from, p_to: how many of the range's numbers the pool holds, shops have
// claimed, are free, clash with a shop's own code, or are not registered).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object Labels : BackendPart {
    override fun install(db: Db) = with(db) {
        checks += { t, row, others ->
            if (t == "shop_labels") {
                val name = row.str("name")?.trim().orEmpty()
                if (name.isEmpty()) throw DbError(400, "23514", "new row for relation \"shop_labels\" violates check constraint \"shop_labels_name_check\"")
                if (others.any { it.str("shop_id") == row.str("shop_id") && it.str("name")?.trim()?.lowercase() == name.lowercase() })
                    throw DbError(409, "23505", "duplicate key value violates unique constraint \"shop_labels_shop_id_name_key\"")
            }
        }
        table("qr_pool", "code,number,created_at", key = "code")
        hidden += "qr_pool"
        rpcs["generate_qr_tags"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
            val taken = d.all("qr_assignments").mapTo(HashSet()) { it.str("code") }
            JsonArray(generateSequence { (1..10).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("") }
                .filter(taken::add).take(count(a)).map { code ->
                    d.insert("qr_assignments", obj("code" to code, "shop_id" to shopId, "device_id" to null, "assigned_at" to null,
                        "released_at" to null), actor = uid)
                    JsonPrimitive(code)
                }.toList())
        }
        rpcs["generate_pool_tags"] = { d, uid, a ->
            if (d.all("app_admins").none { it.str("user_id") == Core.signedIn(uid) }) throw DbError(403, "42501", "Yalnızca yöneticiler.")
            var next = (d.all("qr_pool").maxOfOrNull { it["number"].num()?.toInt() ?: 0 } ?: 0) + 1
            val codes = ArrayList<JsonPrimitive>()
            while (codes.size < count(a)) {
                val code = "ELDE-%07d".format(next)
                if (next > 999999) throw DbError(400, "P0001", "Havuz aralığı doldu.")
                if (d.all("qr_assignments").none { it.str("code") == code }) {
                    d.insert("qr_pool", obj("code" to code, "number" to next, "created_at" to Db.now()), actor = uid)
                    codes += JsonPrimitive(code)
                }
                next++
            }
            JsonArray(codes)
        }
        rpcs["pool_range_status"] = { d, uid, a ->
            Core.signedIn(uid)
            val from = a["p_from"].num()?.toInt() ?: 0
            val to = a["p_to"].num()?.toInt() ?: -1
            val pool = d.all("qr_pool").mapNotNull { it["number"].num()?.toInt() }.filterTo(HashSet()) { it in from..to }
            val held = d.all("qr_assignments").mapNotNull { r -> r.str("code")?.takeIf { it.matches(Regex("ELDE-\\d{7}")) }?.substring(5)?.toInt() }
                .filterTo(HashSet()) { it in from..to }
            val total = maxOf(0, to - from + 1)
            val claimed = pool.count { it in held }
            val conflicting = held.count { it !in pool }
            obj("total" to total, "registered" to pool.size, "claimed" to claimed, "free" to pool.size - claimed,
                "conflicting" to conflicting, "unregistered" to total - pool.size - conflicting)
        }
        rpcs["set_item_labels"] = { d, uid, a ->
            val (table, items, column) = when (a.str("p_kind")) {
                "device" -> Triple("device_labels", "devices", "device_id")
                "product" -> Triple("product_labels", "products", "product_id")
                else -> throw DbError(400, "22023", "p_kind must be device or product")
            }
            val item = a.str("p_item")
            val shopId = d.all(items).firstOrNull { it.str("id") == item }?.str("shop_id")
            if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu kayda erişiminiz yok.")
            val ids = (a["p_labels"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.toSet()
            if (ids.any { id -> d.all("shop_labels").none { it.str("id") == id && it.str("shop_id") == shopId } })
                throw DbError(400, "P0001", "Etiket bu işletmenin değil.")
            d.delete(table, { it.str(column) == item }, uid)
            ids.forEach { d.insert(table, obj("shop_id" to shopId, "label_id" to it, column to item), actor = uid) }
            JsonNull
        }
    }

    /** p_count: 1 to 5000 labels a call. */
    private fun count(a: kotlinx.serialization.json.JsonObject): Int =
        a["p_count"].num()?.toInt()?.takeIf { it in 1..5000 } ?: throw DbError(400, "22023", "p_count 1-5000 olmalı")
}
