/*
 * Sends an admin's tax review decision for a shop through the network_tax_review RPC and reports
 * the outcome through the view model's messages. onDone runs only when the call returns without an
 * exception, and errors are shown as formatted messages instead.
 */
package app.admin.review

import androidx.compose.runtime.MutableState
import common.callRpc
import common.rpcClient
import app.shop.SupabaseClients as Backend
import kotlinx.serialization.json.put as putBoolean
import kotlinx.serialization.json.put as putString
import kotlinx.serialization.json.buildJsonObject
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.admin.AdminShop
import accessories.dialogs.formatError
import util.putStringOrNull

/** Vergi/VKN inceleme kararını uygular (RPC `network_tax_review`). */
suspend fun ShopViewModel.TaxReviewSubmit(
    shop: AdminShop, status: String,
    onDone: () -> Unit,
    loading: MutableState<Boolean>, note: MutableState<String>, checked: MutableState<Boolean>
) {
    loading.value = true
    try {
        // A blank or whitespace-only note becomes null, so it is sent as a null note rather than
        // an empty string.
        val n = note.value.trim().ifEmpty { null }
        val teyit = checked.value
        callRpc(rpcClient(Backend.client), "network_tax_review", buildJsonObject {
            putString("p_shop", shop.shopId)
            putString("p_status", status)
            putStringOrNull("p_note", n)
            putBoolean("p_checked", teyit)
        })
        showMessage(if (status == "verified") "Satıcı doğrulandı" else "Satıcı doğrulaması reddedildi")
        onDone()
    } catch (e: Exception) {
        showMessage(formatError(e))
    }
    // This line is reached after success or after a caught exception, so the loading flag is
    // cleared either way.
    loading.value = false
}
