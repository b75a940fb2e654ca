package app.shop.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.MailboxRow

/**
 * FullScreenDialogContent's body: the list the pull-to-refresh box draws ([pullRefreshContent], ReturnListBuilder's rows
 * of [index]) over the whole dialog, its state holders handed on in the caller's order.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FullScreenContent(
    index: Int,
    refreshKey: MutableState<Int>,
    filterField: MutableState<String?>,
    subTab: MutableState<String>,
    tab: MutableState<String?>,
    expanded: MutableState<Boolean>,
    scope: CoroutineScope,
    items: List<MailboxRow>,
    callbacks: ShopViewModel,
    shop: Shop,
    enabled: Boolean,
) {
    Box(Modifier.fillMaxSize()) {
        pullRefreshContent(
            index, refreshKey as MutableState<Any?>, filterField as MutableState<Boolean>, subTab as MutableState<Int>,
            tab as MutableState<Any?>, expanded as MutableState<Any?>, scope, items, callbacks, shop, enabled,
        )(this)
    }
}
