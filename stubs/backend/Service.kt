// Stand-in: the repair procedures that the service screens call: create_repair (a customer's device taken in for repair,
// once per request id) and set_repair_status (the job moves on: in repair, ready, delivered or returned; where it is
// repaired, by which outside service; on delivery the fee taken, how it was paid and a note). The photos go to the device-photos bucket, which BackendServer serves.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Registers the service_jobs table and two repair procedures. create_repair checks shop membership
 * and returns the earlier job's id when the shop already has a job with the same p_request_id;
 * otherwise it inserts a received customer job built from the listed p_data fields and defaults.
 * set_repair_status accepts only the five listed statuses, refuses jobs already delivered or
 * returned, and stamps ready_at or delivered_at.
 */
object Service : BackendPart {
    private val statuses = listOf("received", "in_repair", "ready", "delivered", "returned")
    private val fields = listOf("customer_name", "customer_phone", "brand", "model", "storage_gb", "color", "imei", "issues", "issue_note",
        "intake_note", "passcode_received", "estimate", "deposit", "due_date", "location", "vendor")

    override fun install(db: Db) = with(db) {
        table("service_jobs", "request_id,ready_at,note")
        rpcs["create_repair"] = create@{ d, uid, a ->
            val u = Core.signedIn(uid)
            val shopId = a.str("p_shop")
            if (d.memberRole(u, shopId) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
            val data = a["p_data"] as? JsonObject ?: throw DbError(400, "22023", "p_data is required")
            val request = a.str("p_request_id")
            val done = request?.let { r -> d.all("service_jobs").firstOrNull { it.str("shop_id") == shopId && it.str("request_id") == r } }
            if (done != null) return@create obj("id" to done.str("id"))
            if (data.str("customer_name").isNullOrBlank())
                throw DbError(400, "23502", "null value in column \"customer_name\" of relation \"service_jobs\" violates not-null constraint")
            val location = data.str("location") ?: "shop"
            if (location != "shop" && location != "external")
                throw DbError(400, "23514", "new row for relation \"service_jobs\" violates check constraint \"service_jobs_location_check\"")
            val row = fields.mapNotNull { k -> data[k]?.let { k to it } }.toMap() + mapOf(
                "shop_id" to JsonPrimitive(shopId), "kind" to JsonPrimitive("customer"), "status" to JsonPrimitive("received"),
                "deposit" to (data["deposit"] ?: JsonPrimitive(0.0)), "issues" to (data["issues"] ?: JsonArray(emptyList())),
                "passcode_received" to (data["passcode_received"] ?: JsonPrimitive(false)), "location" to JsonPrimitive(location),
                "tag_code" to (data["tag"] ?: JsonNull), "request_id" to (request?.let(::JsonPrimitive) ?: JsonNull), "created_by" to JsonPrimitive(u))
            obj("id" to d.insert("service_jobs", JsonObject(row), actor = u)!!.str("id"))
        }
        rpcs["set_repair_status"] = { d, uid, a ->
            val u = Core.signedIn(uid)
            val job = d.all("service_jobs").firstOrNull { it.str("id") == a.str("p_job") } ?: throw DbError(404, "P0002", "Servis kaydı bulunamadı.")
            if (d.memberRole(u, job.str("shop_id")) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
            val status = a.str("p_status")
            if (status !in statuses) throw DbError(400, "22023", "Geçersiz servis durumu: $status")
            if (job.str("status") in listOf("delivered", "returned")) throw DbError(400, "P0001", "Bu servis kaydı kapanmış.")
            val now = Db.now()
            val patch = mutableMapOf<String, Any?>("status" to status, "updated_at" to now)
            a.str("p_location")?.let { patch["location"] = it; patch["vendor"] = if (it == "external") a.str("p_vendor")?.takeIf(String::isNotBlank) else null }
            a["p_fee"].num()?.let { patch["fee"] = it }
            a.str("p_payment_method")?.let { patch["payment_method"] = it }
            a.str("p_note")?.let { patch["note"] = it }
            if (status == "ready") patch["ready_at"] = now
            if (status == "delivered" || status == "returned") patch["delivered_at"] = now
            d.update("service_jobs", { it.str("id") == job.str("id") }, obj(*patch.toList().toTypedArray()), actor = u)
            JsonNull
        }
    }
}
