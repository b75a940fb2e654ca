/*
 * Removes a member from a shop through the remove_member Postgrest RPC, then reports the outcome
 * as a view model message.
 */
package app.shop.ui3

import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.settings.TeamMember
import pro.elde.app.core.Shop
import io.github.jan.supabase.postgrest.Postgrest as ClientProvider

class RemoveMemberAction(private val client: ClientProvider, private val notifier: ShopViewModel, private val fullRemoval: Boolean, private val member: TeamMember, private val shop: Shop) {

    suspend fun remove() {
        // If the RPC fails, the exception skips the message below, so success is announced only
        // after the server call returns.
        client.rpc(
            "remove_member",
            buildJsonObject {
                put("p_shop", shop.shopId)
                put("p_user", member.userId)
            },
        )
        val name = member.name()
        // fullRemoval only picks the message wording; the RPC arguments are the same either way.
        val message = if (fullRemoval) "$name tüm şubelerden çıkarıldı" else "$name ekipten çıkarıldı"
        notifier.showMessage(message)
    }
}
