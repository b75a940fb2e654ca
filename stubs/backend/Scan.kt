// Stand-in: the scan tab's procedures over the core's tables (qr_assignments, tag_index, devices, device_models, the
// stock's model_eans, service_jobs, sales): lookup_codes (what each scanned code is to a shop: its device, a free or
// another shop's label, a box barcode's model with its stock, a service job), assign_qr (a label put on a device,
// moved from another device only when asked), release_qr (a device's label freed) and device_warranty (the warranty
// of the device's last sale).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Scan : BackendPart {
    private val active = setOf("in_stock", "reserved", "in_service")

    override fun install(db: Db) = with(db) {
        rpcs["lookup_codes"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            member(d, uid, shopId)
            val payloads = (a["p_payloads"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content } ?: emptyList()
            JsonArray(payloads.mapNotNull { lookup(d, shopId!!, it.trim()) })
        }
        rpcs["assign_qr"] = { d, uid, a ->
            val dev = device(d, uid, a.str("p_device"))
            val code = a.str("p_payload")?.trim().takeUnless { it.isNullOrEmpty() } ?: throw DbError(400, "22023", "p_payload is required")
            if (isProductCode(code) && a.bool("p_allow_product_code") != true)
                throw DbError(400, "P0001", "Bu bir ürün barkodu; etiket olarak kullanılamaz.")
            val held = d.all("qr_assignments").firstOrNull { it.str("code") == code && it.str("released_at") == null }
            if (held != null && held.str("shop_id") != dev.str("shop_id")) throw DbError(403, "42501", "Bu etiket başka bir işletmenin.")
            // A free label of the shop (on no device) is put on at once; one on another device is moved only when asked.
            if (held?.str("device_id") != null && held.str("device_id") != dev.str("id")) {
                if (a.bool("p_move") != true) {
                    val owner = d.all("devices").firstOrNull { it.str("id") == held.str("device_id") }
                    throw DbError(409, "P0001", "etiket kullanımda: " + listOfNotNull(owner?.str("brand"), owner?.str("model")).joinToString(" "))
                }
            }
            // One label a device: the device's former label is freed.
            release(d, dev.str("id"), uid, except = code)
            d.insert("qr_assignments", obj("code" to code, "shop_id" to dev.str("shop_id"), "device_id" to dev.str("id"),
                "assigned_at" to Db.now(), "released_at" to null), merge = true, actor = uid)
            d.insert("tag_index", obj("code" to code, "shop_id" to dev.str("shop_id"), "device_id" to dev.str("id"),
                "product_id" to null, "created_at" to Db.now()), merge = true, actor = uid)
            JsonNull
        }
        rpcs["release_qr"] = { d, uid, a ->
            val dev = device(d, uid, a.str("p_device"))
            release(d, dev.str("id"), uid, except = null)
            JsonNull
        }
        rpcs["device_warranty"] = { d, uid, a ->
            val dev = device(d, uid, a.str("p_device"))
            val sale = d.all("sales").filter { it.str("device_id") == dev.str("id") && it.bool("is_void") != true && it.str("returned_at") == null }
                .maxByOrNull { it.str("sold_at") ?: "" }
            JsonArray(listOfNotNull(sale?.let { obj("warranty_type" to it.str("warranty_type"), "warranty_until" to it.str("warranty_until")) }))
        }
    }

    /** The first thing the code is to the shop: its label (a device's, a freed one, another shop's), a device's IMEI, a service job's tag, a box barcode. */
    private fun lookup(d: Db, shopId: String, code: String): JsonObject? {
        val label = d.all("qr_assignments").firstOrNull { it.str("code") == code }
        if (label != null && label.str("shop_id") != shopId) return obj("payload" to code, "kind" to "foreign_tag")
        val tagged = d.all("tag_index").firstOrNull { it.str("code") == code && it.str("shop_id") == shopId && it.str("device_id") != null }
        val deviceId = label?.takeIf { it.str("released_at") == null }?.str("device_id") ?: tagged?.str("device_id")
            ?: d.all("devices").filter { it.str("shop_id") == shopId && (it.str("imei") == code || it.str("imei2") == code) }
                .sortedByDescending { it.str("status") in active }.firstOrNull()?.str("id")
        if (deviceId != null) {
            val dev = d.all("devices").first { it.str("id") == deviceId }
            return obj("payload" to code, "kind" to "device", "device_id" to deviceId, "brand" to dev.str("brand"), "model" to dev.str("model"),
                "storage_gb" to dev["storage_gb"].num()?.toInt(), "color" to dev.str("color"), "list_price" to dev["list_price"].num(),
                "status" to dev.str("status"))
        }
        if (label != null) return obj("payload" to code, "kind" to "free_tag")
        val job = d.all("service_jobs").filter { it.str("shop_id") == shopId && it.str("tag_code") == code }.maxByOrNull { it.str("created_at") ?: "" }
        if (job != null) return obj("payload" to code, "kind" to "service", "service_job_id" to job.str("id"), "brand" to job.str("brand"),
            "model" to job.str("model"))
        val ean = d.all("model_eans").firstOrNull { it.str("ean") == code } ?: return null
        val model = d.all("device_models").firstOrNull { it.str("id") == ean.str("model_id") } ?: return null
        val storage = ean["storage_gb"].num()?.toInt()
        val inStock = d.all("devices").filter { it.str("shop_id") == shopId && it.str("status") == "in_stock" && it.str("model_id") == model.str("id") &&
            (storage == null || it["storage_gb"].num()?.toInt() == storage) }
        return obj("payload" to code, "kind" to "product", "brand" to model.str("brand"), "model" to model.str("name"), "storage_gb" to storage,
            "color" to ean.str("color"), "list_price" to inStock.mapNotNull { it["list_price"].num() }.minOrNull(), "in_stock_count" to inStock.size)
    }

    private fun release(d: Db, deviceId: String?, uid: String?, except: String?) {
        d.update("qr_assignments", { it.str("device_id") == deviceId && it.str("released_at") == null && it.str("code") != except },
            obj("released_at" to Db.now()), actor = uid)
        d.delete("tag_index", { it.str("device_id") == deviceId && it.str("code") != except }, actor = uid)
    }

    private fun isProductCode(s: String) = s.length in listOf(8, 12, 13) && s.all(Char::isDigit)

    private fun member(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
    }

    private fun device(d: Db, uid: String?, id: String?): JsonObject {
        val dev = d.all("devices").firstOrNull { it.str("id") == id } ?: throw DbError(404, "P0002", "Cihaz bulunamadı.")
        member(d, uid, dev.str("shop_id"))
        return dev
    }
}
