/*
 * Acts as a suspending callback that calls promptBiometricAuth with the activity and a Turkish
 * title, and sets the shared buyPriceState to true only when that call returns true.
 */
package app.shop.ui

import androidx.activity.ComponentActivity as ActivityOwner
import androidx.compose.runtime.MutableState
import app.ui.promptBiometricAuth
import kotlinx.coroutines.CoroutineScope

/** Reveals the buy price once the authentication prompt succeeds. */
class BuyPriceDialogCoroutine(
    private val dataStore: ActivityOwner?,
    private val buyPriceState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (promptBiometricAuth(dataStore, "Alış fiyatını göster")) {
            // A false result leaves the flag as it was, and nothing here sets it back to false.
            buyPriceState.value = true
        }
    }
}
