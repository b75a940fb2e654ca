// Stand-in: the team procedures of a shop that the core's ShopViewModel and the team screen call: shop_team (the
// members with their names and roles), shop_team_logins (the staff login codes), create_invite (a code that accept_invite takes,
// valid 7 days, an owner's 24 hours as the add-member form says), revoke_invite (the code no longer joins), set_member_role, remove_member (from every branch) and set_member_shops
// (a staff member's branches).
package backend

import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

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
            val valid = if (a.str("p_role") == "owner") Duration.ofHours(24) else Duration.ofDays(7)
            d.insert("shop_invites", obj("shop_id" to shopId, "role" to (a.str("p_role") ?: "staff"), "display_name" to a.str("p_display_name"),
                "code" to code, "expires_at" to Instant.now().plus(valid).toString(), "created_by" to uid))!!
        }
        rpcs["revoke_invite"] = { d, uid, a ->
            val id = a.str("p_invite")
            val invite = d.all("shop_invites").find { it.str("id") == id } ?: throw DbError(400, "P0001", "Davet bulunamadı.")
            ownerOnly(d, uid, invite.str("shop_id"))
            d.update("shop_invites", { it.str("id") == id }, obj("revoked_at" to Instant.now().toString()))
            JsonNull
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
            // The member leaves the team of the whole business: every branch the caller owns (RemoveMemberAction says
            // "… tüm şubelerden çıkarıldı" where there are several).
            for (sid in ownedBranches(d, uid, shopId)) {
                d.delete("shop_members", { it.str("shop_id") == sid && it.str("user_id") == user }, uid)
                d.delete("staff_codes", { it.str("shop_id") == sid && it.str("user_id") == user }, uid)
            }
            JsonNull
        }
        // A staff member's branches (MemberBranchesSaver): afterwards the member is in exactly the chosen shops of the
        // business that the caller owns; an owner's own membership is never touched.
        rpcs["set_member_shops"] = { d, uid, a ->
            val shopId = a.str("p_shop"); val user = a.str("p_user")
            ownerOnly(d, uid, shopId)
            if (user == uid) throw DbError(400, "P0001", "Kendi şubelerinizi değiştiremezsiniz.")
            val chosen = (a["p_shops"] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty().toSet()
            if (chosen.isEmpty()) throw DbError(400, "P0001", "En az bir şube seçin.")
            for (sid in ownedBranches(d, uid, shopId)) {
                val role = d.memberRole(user, sid)
                if (sid in chosen && role == null) d.insert("shop_members", obj("shop_id" to sid, "user_id" to user, "role" to "staff"), actor = uid)
                else if (sid !in chosen && role != null && role != "owner") d.delete("shop_members", { it.str("shop_id") == sid && it.str("user_id") == user }, uid)
            }
            JsonNull
        }
    }

    /** The shops of [shopId]'s business that [uid] owns. */
    private fun ownedBranches(d: Db, uid: String?, shopId: String?): List<String?> {
        fun businessOf(s: JsonObject) = s.str("business_id") ?: s.str("id")
        val business = d.all("shops").firstOrNull { it.str("id") == shopId }?.let(::businessOf)
        return d.all("shops").filter { businessOf(it) == business }.map { it.str("id") }.filter { d.memberRole(uid, it) == "owner" }
    }

    private fun ownerOnly(d: Db, uid: String?, shopId: String?) {
        if (d.memberRole(Core.signedIn(uid), shopId) != "owner") throw DbError(403, "42501", "Yalnız işletme sahibi ekibi yönetebilir.")
    }
}
