package pro.elde.app.core

import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.shop.SupabaseClients

/** A shop's access state, as returned by the `shop_access` RPC. */
@Serializable
data class ShopAccess(
    val state: String = "trial",
    @SerialName("can_write") val canWrite: Boolean = true,
    @SerialName("trial_ends_at") val trialEndsAt: String? = null,
    @SerialName("days_left") val daysLeft: Int? = null,
    val plan: String? = null,
    val platform: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("auto_renew") val autoRenew: Boolean? = null,
    @SerialName("is_owner") val isOwner: Boolean? = null,
    /** Whether enforcement is on. */
    val enforced: Boolean = false,
) {
    val isActive: Boolean @JvmName("isActiveValue") get() = state == "active"
    /** True for an active comped plan. */
    val isComped: Boolean @JvmName("isCompedValue") get() = plan == "comp" && isActive
    /** Callers also ask these as calls. */
    fun isActive(): Boolean = isActive
    fun isComped(): Boolean = isComped

    companion object {
        val EMPTY = ShopAccess()

        /** Fetches the access state of the shop [shopId]. */
        suspend fun fetch(shopId: String): ShopAccess {
            val client = SupabaseClients.supabase.postgrest
            val params = buildJsonObject { put("p_shop", shopId) }
            return client.rpc("shop_access", params).decodeAs<ShopAccess>()
        }
    }
}
