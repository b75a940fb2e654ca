/*
 * Withdraws the guarantor link between the current shop and another shop through one Supabase RPC,
 * which runs when the object is invoked as a suspend function.
 */
package app.shop.ui2

import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.features.network.GuarantorRow

class GuarantorWithdrawal(val item: Shop, val guarantor: GuarantorRow) : suspend () -> Unit {
    /** The compiled callers' shape (ShopActionRunner kind 1): the continuation slot is unused. */
    constructor(item: Shop, guarantor: GuarantorRow, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(item, guarantor)

    /**
     * RPC errors are not caught here and pass on to the caller.
     */
    override suspend fun invoke() {
        SupabaseClients.supabase.postgrest.rpc(
            "network_guarantor_withdraw",
            buildJsonObject {
                // p_me carries this shop's id and p_other carries the other shop's id from the
                // guarantor row.
                put("p_me", item.shopId)
                put("p_other", guarantor.otherShopId)
            },
        )
    }
}
