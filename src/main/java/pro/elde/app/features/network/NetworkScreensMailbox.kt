@file:JvmName("NetworkScreensKt")
@file:JvmMultifileClass

package pro.elde.app.features.network

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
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
    NetworkMailboxDialog(app, app, openSaleId, openSection, {
        scope.launch { stock.refresh(app.state.value.shop?.id) }
        onChanged()
    }, onClose)
}
