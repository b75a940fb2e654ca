package gate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import pro.elde.app.core.ShopViewModel

/** True while a shop is selected; without one the caller draws nothing and [onDismiss] closes it. */
@Composable
fun requireActiveShop(session: ShopViewModel, onDismiss: () -> Unit): Boolean {
    val state = session.stateFlow.collectAsState()
    if (state.value.shop != null) return true
    LaunchedEffect(Unit) { onDismiss() }
    return false
}
