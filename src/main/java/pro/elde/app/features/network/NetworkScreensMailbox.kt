@file:JvmName("NetworkScreensKt")
@file:JvmMultifileClass

package pro.elde.app.features.network

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.shop.ui2.DealRequestSender
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

// The network hub's mailbox members (the browse members are in NetworkScreens.kt).

/**
 * The network mailbox (incoming and sent sales, guarantor requests, deal confirmations) opened on
 * [openSaleId] or [openSection] when a link names one; a change reloads the stock, since a
 * delivery taken in adds a phone to it.
 */
@Composable
fun MailboxScreen(
    app: ShopViewModel,
    stock: StockViewModel,
    openSaleId: String?,
    openSection: String?,
    onChanged: () -> Unit,
    onClose: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    NetworkMailboxDialog(app, stock, openSaleId, openSection, {
        scope.launch { stock.refresh(app.state.value.shop?.id) }
        onChanged()
    }, onClose)
}

/**
 * A listing's "Kefil teyidi iste" while its seller has guarantors ([count]): the question, confirmed by the first commit's
 * "N kefile sor" (NetworkItemContentLambda: [request] sends the purchase to them to confirm, the button off meanwhile).
 */
@Composable
fun DealRequestButton(item: NetworkItem, count: Int, request: Function2<*, *, *>) {
    if (count <= 0) return
    val scope = rememberCoroutineScope()
    val asking = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    TextButton(onClick = { asking.value = true }, enabled = !sending.value) { Text("Kefil teyidi iste") }
    if (asking.value) {
        AlertDialog(
            onDismissRequest = { asking.value = false },
            confirmButton = {
                @Suppress("UNCHECKED_CAST")
                app.shop.ui2.NetworkItemContentLambda(scope, request as (Any?, Any?) -> Any?, item, asking, sending, count)
                    .invoke(B0.s_2.wrap(androidx.compose.runtime.currentComposer), 0)
            },
            dismissButton = { TextButton(onClick = { asking.value = false }) { Text("Vazgeç") } },
            title = B0.s_2.content(app.shop.ui2.CacheKeys.cacheEntryKey28),
            text = B0.s_2.content(app.shop.ui2.CacheKeys.cacheEntryKey29),
        )
    }
}
