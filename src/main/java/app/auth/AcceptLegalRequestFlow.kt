/*
 * Records the user's acceptance of the current legal document versions by calling the
 * "accept_legal" RPC with the terms, privacy and kvkk version strings plus a fixed app version.
 * run() first sets the loading flag and clears the previous error. On success it calls onAccepted.
 * On any non-cancellation exception it stores a user-facing message instead and skips onAccepted.
 */
package app.auth

import accessories.dialogs.ErrorFormatter
import app.branches.ui.createClient
import app.branches.ui.rpc
import androidx.compose.runtime.MutableState
import app.json.JsonObjectBuilder
import app.shop.SupabaseClients
import app.ui.putString
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.cancellation.CancellationException
import pro.elde.app.core.LegalStatus

class AcceptLegalRequestFlow(
    val onAccepted: () -> Unit,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val legalStatus: LegalStatus
) {
    suspend fun run() {
        loadingState.value = true
        errorState.value = null
        try {
            val client = SupabaseClients.supabase.createClient()
            val builder = JsonObjectBuilder()
            val versions = legalStatus.versions
            builder.putString("p_terms", versions.terms)
            builder.putString("p_privacy", versions.privacy)
            builder.putString("p_kvkk", versions.kvkk)
            builder.putString("p_app_version", "android-1.0")
            val params: JsonObject = builder.build()
            client.rpc("accept_legal", params)
            onAccepted()
        } catch (e: CancellationException) {
            // On cancellation, loading is cleared before rethrowing so the spinner does not stay
            // on. The rethrow keeps coroutine cancellation propagating.
            loadingState.value = false
            throw e
        } catch (e: Exception) {
            errorState.value = ErrorFormatter.toUserMessage(e)
        }
        loadingState.value = false
    }
}
