// Stand-in: the account's and the notifications' part of the backend stand-in: the notifications table (each row one
// user's, marked read by its read_at), notification_prefs (one row a user; a missing flag is on), the trigger that
// notifies a shop's other members of a team member's sale (team_sales), and delete_account (an owner's shop goes with
// its records, refused while the shop has other members; a staff member leaves the shop, whose records stay).
package backend

import java.text.NumberFormat
import java.util.Locale

object Account : BackendPart {
    private const val TEAM_MESSAGE = "Ekibinizde başka üyeler var. Önce sahipliği devredin ya da onları ekipten çıkarın."

    override fun install(db: Db) = with(db) {
        table("notifications", "id,user_id,shop_id,title,body,route,created_at,read_at")
        personal += "notifications"
        table("notification_prefs", "user_id,team_sales,daily_summary,stock_counts,application_updates,guarantorship," +
            "purchase_confirmations,network_sales,network_management,updated_at", key = "user_id")

        // Trigger: a sale tells the shop's other members (those who keep team_sales on).
        listeners += { c ->
            if (c.table == "sales" && c.type == "INSERT") {
                val sale = c.new!!
                val shopId = sale.str("shop_id")
                val seller = sale.str("seller_id") ?: c.actor
                val dev = all("devices").firstOrNull { it.str("id") == sale.str("device_id") }
                val price = sale["sale_price"].num()?.let { "₺" + NumberFormat.getIntegerInstance(Locale.forLanguageTag("tr-TR")).format(it) }
                val body = listOfNotNull(Core.nameOf(this, seller), listOfNotNull(dev?.str("brand"), dev?.str("model")).joinToString(" ").ifBlank { null }, price)
                    .joinToString(" · ")
                for (m in all("shop_members").filter { it.str("shop_id") == shopId && it.str("user_id") != seller }) {
                    val uid = m.str("user_id")
                    if (prefOn(this, uid, "team_sales"))
                        insert("notifications", obj("user_id" to uid, "shop_id" to shopId, "title" to "Ekipten satış", "body" to body, "route" to "sales"))
                }
            }
        }

        rpcs["delete_account"] = { d, uid, _ ->
            val me = Core.signedIn(uid)
            val mine = d.all("shop_members").filter { it.str("user_id") == me }
            val owned = mine.filter { it.str("role") == "owner" }.mapNotNull { it.str("shop_id") }
            if (owned.any { s -> d.all("shop_members").any { it.str("shop_id") == s && it.str("user_id") != me } })
                throw DbError(400, "P0001", TEAM_MESSAGE)
            synchronized(d) {
                // The owned shops go with every row that names them; then the user's own rows.
                for ((table, cols) in d.columns) {
                    if ("shop_id" in cols) d.rows[table]!!.removeIf { it.str("shop_id") in owned }
                    if ("user_id" in cols) d.rows[table]!!.removeIf { it.str("user_id") == me }
                }
                d.rows["shops"]!!.removeIf { it.str("id") in owned }
            }
            obj("deleted_shops" to owned.size)
        }
    }

    private fun prefOn(d: Db, uid: String?, flag: String): Boolean =
        d.all("notification_prefs").firstOrNull { it.str("user_id") == uid }?.bool(flag) ?: true
}
