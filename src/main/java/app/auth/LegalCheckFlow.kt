/*
 * Refreshes the signed-in account and, only if that returns true, clears errorState and loads the
 * legal list into listState. A false refresh returns early, leaving the error and list as they
 * were. Other exceptions become a mapped message, and loading is cleared on every exit path.
 */
package app.auth

import androidx.compose.runtime.MutableState
import android.content.Context
import kotlinx.coroutines.CancellationException

class LegalCheckFlow(
    val context: Context,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val listState: MutableState<List<GoogleSignInHelper.LegalListItem?>>
) {
    suspend fun run() {
        loadingState.value = true
        try {
            if (!GoogleSignInHelper.refreshAccount(context)) {
                loadingState.value = false
                return
            }
            errorState.value = null
            listState.value = GoogleSignInHelper.fetchNames()
        } catch (e: CancellationException) {
            loadingState.value = false
            throw e
        } catch (e: Exception) {
            errorState.value = mapGoogleSignInError(e)
        }
        loadingState.value = false
    }
}
