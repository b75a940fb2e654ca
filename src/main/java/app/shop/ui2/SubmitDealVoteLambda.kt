/*
 * Records a guarantor's approve or reject vote on a deal through the Supabase Postgrest RPC
 * network_deal_vote. It sends the shop's id as the guarantor, the deal's id, the approval flag and
 * an optional note. On success it shows one of two fixed messages chosen by the flag and reloads
 * the guarantors into guarantorsState. Other failures are shown as a formatted message, and the
 * busy flag is cleared on every exit path.
 */
package app.shop.ui2

import accessories.dialogs.toUserMessage as format
import accessories.dialogs.putStringOrNull
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients as ClientProvider
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.GuarantorRow

class SubmitDealVoteLambda(
    private val shop: Shop,
    private val deal: DealRow,
    private val approved: Boolean,
    private val note: String?,
    private val notifier: ShopViewModel,
    private val guarantorsState: MutableState<List<GuarantorRow>?>,
    private val busyState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** As ShopTaskLambda (kind 1) builds it, with the compiled form's trailing continuation. */
    constructor(shop: Shop, deal: DealRow, approved: Boolean, note: String?, notifier: ShopViewModel, guarantorsState: MutableState<List<GuarantorRow>?>, busyState: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(shop, deal, approved, note, notifier, guarantorsState, busyState)

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val guarantor = shop.shopId
            val dealId = deal.dealId
            val noteText = note
            // The RPC arguments are built as a JSON object keyed by the p_-prefixed parameter
            // names, so they must match the server function's parameter names.
            ClientProvider.client.postgrest.rpc(
                "network_deal_vote",
                buildJsonObject {
                    put("p_guarantor", guarantor)
                    put("p_deal", dealId)
                    put("p_approve", approved)
                    putStringOrNull("p_note", noteText)
                }
            )
            notifier.showMessage(
                if (approved) {
                    "Teyit edildi"
                } else {
                    "Teyit edilmedi; alıcıya bildirildi"
                }
            )
            // The list is reloaded only after the RPC and the message succeed. If the reload
            // throws, the general catch below reports it.
            fetchGuarantors(shop, guarantorsState)
        } catch (e: CancellationException) {
            // Rethrowing skips the clearing line after the try, so the flag has to be cleared
            // here.
            busyState.value = false
            throw e
        } catch (e: Exception) {
            // After the message is shown, execution continues past the try and clears the busy
            // flag.
            notifier.showMessage(e.format())
        }
        // Runs on both success and failure, so the busy flag is always cleared once the call
        // ends.
        busyState.value = false
    }
}
