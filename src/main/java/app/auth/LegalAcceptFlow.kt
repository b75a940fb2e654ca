/*
 * Registers the device through GoogleSignInHelper while a loading flag is on. onResult is first
 * called with null to clear any earlier error, and again with a mapped message only if
 * registration throws.
 */
package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException

class LegalAcceptFlow(
    val onResult: (String?) -> Unit,
    val context: Context,
    val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        loadingState.value = true
        onResult(null)
        try {
            GoogleSignInHelper.registerDevice(context)
        } catch (e: CancellationException) {
            loadingState.value = false
            throw e
        } catch (e: Exception) {
            onResult(mapGoogleSignInError(e))
        }
        loadingState.value = false
    }
}
