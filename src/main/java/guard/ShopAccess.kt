package guard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import pro.elde.app.core.ShopViewModel

/**
 * Whether a write screen may show: with read-only access (the trial over, no subscription) it opens the paywall,
 * closes the caller and answers false. The rule of app.paywall.needsPaywall (app/paywall/ShopScreensKt.kt), whose
 * file is not in the build yet.
 */
@Composable
fun requireShopAccess(app: ShopViewModel, onClose: () -> Unit): Boolean {
    val readOnly = remember { app.isReadOnlyAccess() }
    if (readOnly) {
        LaunchedEffect(Unit) {
            app.openPaywall()
            onClose()
        }
    }
    return !readOnly
}
