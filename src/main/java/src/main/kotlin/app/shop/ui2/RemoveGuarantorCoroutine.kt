/*
 * Removes the guarantor link between this shop and another through the network_guarantor_remove
 * database RPC, then shows a Turkish confirmation naming the other shop. The message is shown only
 * after the RPC returns, so a call that throws shows nothing.
 */
package app.shop.ui2

import app.shop.SupabaseClients as Backend
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

class RemoveGuarantorCoroutine(private val shop: Shop, private val request: ResultState, private val messenger: ShopViewModel, private val action: String) {
    /** The compiled form's constructor (ActionTask's kind 2): the shop asked about first, its continuation unused. */
    constructor(request: ResultState, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, action: String, messenger: ShopViewModel, shop: Shop) :
        this(shop, request, messenger, action)

    suspend fun remove() {
        Backend.client.postgrest.rpc(
            "network_guarantor_remove",
            buildJsonObject {
                put("p_me", shop.shopId)
                put("p_other", request.id)
            },
        )
        val name = request.name
        // Only the exact action "guaranteeing" gets the withdrew-from-guaranteeing wording; every
        // other action gets the generic removal wording.
        val message = when (action) {
            "guaranteeing" -> "$name kefilliğinden çekildiniz"
            else -> "$name ile kefillik kaldırıldı"
        }
        messenger.showMessage(message)
    }
}
