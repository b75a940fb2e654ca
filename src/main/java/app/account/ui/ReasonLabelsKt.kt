package app.account.ui

import androidx.compose.runtime.MutableState
import app.functions.Callback
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * "Hesabı sil"'s confirmation as AccountCallback (kind 0) launches it, the dialog closed: deletes the account
 * (delete_account), then [onDeleted]; [deleting] is on while it runs, a failure's message goes to [message].
 */
@Suppress("UNCHECKED_CAST")
class ReasonLabelsKt(
    private val onDeleted: Callback,
    private val deleting: MutableState<*>,
    private val message: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (deleting as MutableState<Boolean>).value = true
        (message as MutableState<String?>).value = null
        try {
            SupabaseClients.supabase.postgrest.rpc("delete_account")
            onDeleted()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            message.value = accessories.dialogs.ErrorFormatter.formatError(e)
        } finally {
            deleting.value = false
        }
    }
}
