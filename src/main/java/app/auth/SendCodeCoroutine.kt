package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.OTP
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * "Kodu gönder" as app/account/ui/AccountCallback (kind 1) launches it: asks for a sign-in code for +90 [phone]'s
 * number, [loading] on while it runs, a failure's message in [error].
 */
@Suppress("UNCHECKED_CAST")
class SendCodeCoroutine(
    private val context: Context,
    private val phone: MutableState<*>,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (loading as MutableState<Boolean>).value = true
        (error as MutableState<String?>).value = null
        try {
            SupabaseClients.supabase.auth.signInWith(OTP) { this.phone = "+90" + this@SendCodeCoroutine.phone.value }
        } catch (e: CancellationException) {
            loading.value = false
            throw e
        } catch (e: Exception) {
            error.value = authErrorMessage(e, false)
        }
        loading.value = false
    }
}
