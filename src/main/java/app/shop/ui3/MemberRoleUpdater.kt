package app.shop.ui3

import app.shop.MemberRole
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.settings.TeamMember
import java.util.Locale

/**
 * Changes a team member's role through the set_member_role RPC and then shows a message
 * with the member's new role.
 */
class MemberRoleUpdater(
    private val client: Postgrest,
    private val repository: ShopViewModel,
    private val member: TeamMember,
    private val role: MemberRole,
    private val shop: Shop
) {
    /** As ActionLambda2 builds it, with the compiled form's trailing continuation. */
    constructor(client: Postgrest, repository: ShopViewModel, member: TeamMember, role: MemberRole, shop: Shop, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(client, repository, member, role, shop)

    suspend fun run() {
        // A failing RPC throws to the caller and no message is shown.
        this.client.rpc(
            "set_member_role",
            buildJsonObject {
                put("p_shop", shop.shopId)
                put("p_user", member.userId)
                // Every role other than OWNER is sent as "staff".
                put("p_role", if (role == MemberRole.OWNER) "owner" else "staff")
            })
        // The label is lowercased with Locale.ROOT so the result does not depend on the device
        // locale.
        this.repository.showMessage(this.member.displayName + " artık " + this.role.label.lowercase(Locale.ROOT))
    }
}
