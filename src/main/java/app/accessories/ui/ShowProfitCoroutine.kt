/*
 * Sets the profit-visible flag only when the biometric prompt returns true; otherwise the flag
 * keeps its current value.
 */
package app.accessories.ui

import androidx.compose.runtime.MutableState
import androidx.activity.ComponentActivity as ActivityOwner
import app.ui.promptBiometricAuth
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showProfit(auth: ActivityOwner, profitVisible: MutableState<Boolean>) {
    if (promptBiometricAuth(auth, "Kâr göster")) {
        profitVisible.value = true
    }
}
