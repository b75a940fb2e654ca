// Stand-in: the network part's seller tax procedures that NetworkApi calls: network_tax_submit (a member sends the
// shop's tax details for review; a new submission replaces the last and is pending again) and my_tax_info (the
// shop's submission with its status and rejection reason), kept in the server-side table network_tax.
package backend

import kotlinx.serialization.json.JsonArray

object Network : BackendPart {
    override fun install(db: Db) = with(db) {
        table("network_tax", "shop_id,tax_number,tax_office,tax_title,tax_code,tax_doc,rules_accepted,status,rejection_reason,created_at", key = "shop_id")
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
    }

    private fun memberOnly(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
    }
}
