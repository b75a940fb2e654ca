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

/** A listing's "Kefil teyidi iste": once asked, the seller's guarantors are sent the purchase to confirm. */
@Composable
fun DealRequestButton(shop: Shop, item: NetworkItem, viewModel: ShopViewModel = viewModel()) {
    val scope = rememberCoroutineScope()
    var asking by remember { mutableStateOf(false) }
    TextButton(onClick = { asking = true }) { Text("Kefil teyidi iste") }
    if (asking) {
        AlertDialog(
            onDismissRequest = { asking = false },
            confirmButton = {
                TextButton(onClick = {
                    asking = false
                    scope.launch { DealRequestSender(shop, viewModel)(item) }
                }) { Text("Teyit iste") }
            },
            dismissButton = { TextButton(onClick = { asking = false }) { Text("Vazgeç") } },
            title = { Text("Kefil teyidi istensin mi?") },
            text = { Text("Satıcının kefillerine bu alımı onaylayıp onaylamadıkları sorulur. Ödeme yapmadan önce yanıtları bekleyin.") },
        )
    }
}
