// Stand-in: the team procedures of a shop that the core's ShopViewModel and the team screen call: shop_team (the
// members with their names and roles), shop_team_logins (the staff login codes), create_invite (a code that accept_invite takes,
// valid 7 days), set_member_role and remove_member.
package backend

import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull

object Team : BackendPart {
    private const val CODE_ALPHABET = "ABCDEFGHJKMNPQRSTUVWXYZ23456789"

    override fun install(db: Db) = with(db) {
        rpcs["shop_team"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            if (d.memberRole(Core.signedIn(uid), shopId) == null) throw DbError(403, "42501", "Bu işletmenin üyesi değilsiniz.")
            JsonArray(d.all("shop_members").filter { it.str("shop_id") == shopId }.map { m ->
                obj("user_id" to m.str("user_id"), "name" to (Core.nameOf(d, m.str("user_id")) ?: ""), "role" to m.str("role"))
            })
        }
        rpcs["create_invite"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            ownerOnly(d, uid, shopId)
            val r = java.security.SecureRandom()
            var code: String
            do code = (1..8).map { CODE_ALPHABET[r.nextInt(CODE_ALPHABET.length)] }.joinToString("")
            while (d.all("shop_invites").any { it.str("code") == code } || d.all("staff_codes").any { it.str("code") == code })
            d.insert("shop_invites", obj("shop_id" to shopId, "role" to (a.str("p_role") ?: "staff"), "display_name" to a.str("p_display_name"),
                "code" to code, "expires_at" to Instant.now().plus(Duration.ofDays(7)).toString(), "created_by" to uid))!!
        }
        rpcs["shop_team_logins"] = { d, uid, a ->
            val shopId = a.str("p_shop")
            ownerOnly(d, uid, shopId)
            // The staff members' login codes, with the code as its hint (the owner sees it to hand it on).
            JsonArray(d.all("staff_codes").filter { it.str("shop_id") == shopId }.map { obj("user_id" to it.str("user_id"), "code_hint" to it.str("code")) })
        }
        rpcs["set_member_role"] = { d, uid, a ->
            val shopId = a.str("p_shop"); val user = a.str("p_user")
            ownerOnly(d, uid, shopId)
            if (user == uid) throw DbError(400, "P0001", "Kendi rolünüzü değiştiremezsiniz.")
            d.update("shop_members", { it.str("shop_id") == shopId && it.str("user_id") == user }, obj("role" to (a.str("p_role") ?: "staff")))
            JsonNull
        }
        rpcs["remove_member"] = { d, uid, a ->
            val shopId = a.str("p_shop"); val user = a.str("p_user")
            ownerOnly(d, uid, shopId)
            if (user == uid) throw DbError(400, "P0001", "Kendinizi ekipten çıkaramazsınız.")
            d.delete("shop_members", { it.str("shop_id") == shopId && it.str("user_id") == user }, uid)
            d.delete("staff_codes", { it.str("shop_id") == shopId && it.str("user_id") == user }, uid)
            JsonNull
        }
    }

    private fun ownerOnly(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) != "owner") throw DbError(403, "42501", "Yalnız işletme sahibi ekibi yönetebilir.")
    }
}
