/*
 * Runs one review request as a suspend block. It marks loading, then calls the network_review
 * remote function with the shop id, the new status and an optional note. On success it shows a
 * result message and calls onDone; on failure it shows the formatted error. loadingState is
 * cleared after either outcome.
 */
package app.admin.review

import androidx.compose.runtime.MutableState
import accessories.dialogs.ErrorFormatter
import app.accessories.dialogs.putOptional
import app.shop.SupabaseClients
import app.shop.call
import app.shop.ownerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.admin.AdminShop

// Sends the review decision for the shop and reports the outcome
class SubmitReviewCoroutine(
    private val shop: AdminShop,
    val status: String,
    private val note: String?,
    private val listener: ShopViewModel,
    private val onDone: () -> Unit,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val isClose = shop.status == "approved"
        val wasSuspended = shop.status == "suspended"
        loadingState.value = true
        try {
            ownerClient(SupabaseClients.supabase).call(
                name = "network_review",
                params = buildJsonObject {
                    put("p_shop", shop.shopId)
                    put("p_status", status)
                    putOptional("p_note", note)
                },
            )
            // The new status is checked before the old one. A suspended shop sent "approved" shows
            // the unsuspend message, while an approved shop sent "suspended" shows the suspension
            // message rather than the close one.
            val msg = when {
                status == "rejected" -> "Reddedildi"
                status == "suspended" -> "Askıya alındı"
                wasSuspended -> "Askı kaldırıldı"
                isClose -> "Kapatıldı"
                else -> "Onaylandı"
            }
            listener.showMessage(msg)
            onDone()
        } catch (e: Exception) {
            listener.showMessage(ErrorFormatter.format(e))
        }
        loadingState.value = false
    }
}
