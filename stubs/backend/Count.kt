// Stand-in: the stock count's table and procedure: stock_counts (a finished count as the app saves it: who counted,
// when it started and ended, how many devices were expected and found, how many by hand, the missing devices and the
// codes read outside the stock; members of the shop read and write it) and stock_counts_list (a shop's
// counts, newest first, each with its counter's name).
package backend

import kotlinx.serialization.json.JsonArray

object Count : BackendPart {
    override fun install(db: Db) = with(db) {
        table("stock_counts", "id,shop_id,counted_by,started_at,finished_at,total,found,manual,missing,extras,created_at")
        rpcs["stock_counts_list"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
            JsonArray(d.all("stock_counts").filter { it.str("shop_id") == shopId }.sortedByDescending { it.str("finished_at") }.map {
                it.with("counter_name" to Core.nameOf(d, it.str("counted_by")))
            })
        }
    }
}
