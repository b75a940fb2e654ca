// Stand-in: the label procedure the core's LabelStore calls: set_item_labels (p_kind "device"/"product", p_item, p_labels)
// replaces the labels of one device or product of the caller's shop in device_labels / product_labels.
// shop_labels' constraints: a name that is not blank, one label a name in a shop (case aside).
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
}
