/*
 * Calls the network_accept_rules database function for the shop through the Supabase Postgrest
 * client while the loading flag is raised. On success it refreshes the session's access and shows
 * a fixed message. Any other failure is shown as a formatted error.
 */
package app.shop.ui2

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

class AcceptRulesCoroutine(
    val shop: Shop,
    val session: ShopViewModel,
    val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() { loadingState.value = true
                    try {
                        val shopId = shop.shopId
                        val client = SupabaseClients.supabase.postgrest
                        client.rpc("network_accept_rules", buildJsonObject {
                            put("p_shop", shopId)
                        })
                        // This runs only after the RPC call has returned without throwing.
                        session.refreshAccess()
                        session.showMessage("Kurallar onaylandı")
                    } catch (error: CancellationException) {
                        // Cancellation is rethrown so that the coroutine stops instead of being
                        // shown as an error message.
                        throw error
                    } catch (error: Exception) {
                        session.showMessage(ErrorFormatter.format(error))
                    }
                    loadingState.value = false }
}
