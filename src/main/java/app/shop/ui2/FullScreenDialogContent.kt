/*
 * Renders a full-screen dialog for a shop whose visibility follows visibleState. The dialog body
 * is FullScreenContent, which shares the same mutable states, so edits made inside the dialog are
 * kept by the caller's states. Closing the dialog goes through a LaunchActionLambda of kind 1,
 * built from the same scope, visibility state, shop and refresh counter.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.dialogs.FullScreenDialog
import app.ui.form.FormCardScope
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.MailboxRow

class FullScreenDialogContent(
    private val scope: CoroutineScope,
    private val shop: Shop,
    private val visibleState: MutableState<Boolean>,
    private val refreshState: MutableState<Int>,
    private val items: List<MailboxRow>,
    private val enabled: Boolean,
    private val index: Int,
    private val callbacks: ShopViewModel,
    private val firstState: MutableState<String?>,
    private val secondState: MutableState<String>,
    private val thirdState: MutableState<String?>,
    private val fourthState: MutableState<Boolean>,
)
{
    /**
     * This is an extension on FormCardScope, so Content can only be called inside a form card.
     */
    @Composable
    fun FormCardScope.Content() {
        // The close handler is remembered with scope and shop as keys, so recomposition reuses one
        // lambda until either key changes.
        FullScreenDialog(
            show = visibleState.value,
            onClose = remember(scope, shop) { LaunchActionLambda(scope, visibleState, shop, refreshState, 1) },
            modifier = Modifier.fillMaxSize(),
        ) {
            // States are passed through unchanged: filterField, subTab, tab and expanded map to
            // the first, second, third and fourth states in that order.
            FullScreenContent(
                index = index,
                refreshKey = refreshState,
                filterField = firstState,
                subTab = secondState,
                tab = thirdState,
                expanded = fourthState,
                scope = scope,
                items = items,
                callbacks = callbacks,
                shop = shop,
                enabled = enabled,
            )
        }
    }
}
