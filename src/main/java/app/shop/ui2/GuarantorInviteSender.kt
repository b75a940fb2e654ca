/*
 * Sends a guarantor invite for one candidate and shop, and is run as a suspend function whose
 * CoroutineScope argument it never uses. It writes the candidate's id into sending, calls the
 * network_guarantor_invite RPC, shows a message and then replaces guarantorsState with a fresh
 * list. Failures become a message, while cancellation still propagates.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import accessories.dialogs.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.GuarantorCandidate
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

class GuarantorInviteSender(
    private val candidate: GuarantorCandidate,
    private val shop: Shop,
    private val viewModel: ShopViewModel,
    private val sending: MutableState<String?>,
    private val queryState: MutableState<String>,
    private val guarantorsState: MutableState<List<Any>>,
) : suspend (CoroutineScope) -> Unit {

    // Sends the guarantor invite, then reloads the shop's guarantor list.
    override suspend fun invoke(scope: CoroutineScope) {
        // While the RPC runs, sending holds the id of the candidate whose invite is in flight.
        sending.value = candidate.id
        try {
            SupabaseClients.client.postgrest.rpc(
                "network_guarantor_invite",
                buildJsonObject {
                    put("p_shop", shop.shopId)
                    put("p_guarantor", candidate.id)
                },
            )
            // The "incoming" direction gets the mutual-guarantor text naming the candidate; any
            // other direction, null included, gets the request-sent text.
            viewModel.showMessage(
                if (candidate.direction == "incoming") candidate.name + " ile karşılıklı kefilsiniz"
                else "Kefillik isteği gönderildi"
            )
            // This runs only if the RPC did not throw. It reads queryState at this moment, so the
            // list reloads with whatever query is current when the call returns.
            guarantorsState.value = NetworkRepository.loadGuarantors(shop.shopId, queryState.value)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels; otherwise the Exception
            // branch below would catch it and show it as an error.
            throw e
        } catch (e: Exception) {
            viewModel.showMessage(errorMessage(e))
        } finally {
            // Cleared however the call ends, cancellation included.
            sending.value = null
        }
    }
}
