/*
 * Three network dialogs for the owner are drawn here from the shop and stock view models.
 * ShareStockSheet loads the mailbox badge and refreshes stock in an effect keyed by the shop id
 * and a reload counter. Its buttons launch phoneVisibilityAction with shared busy and error
 * states. Its rows set open, which draws a sub-screen over the sheet; closing that sub-screen
 * bumps the counter so the data loads again. SharedListingsSheet loads the stale devices and then
 * shows either an error alert or StaleStockDialog, which gathers the unchecked ids in drop for
 * ShopTaskLambda.
 */
package app.branches.ui

import accessories.dialogs.guarantorIcon
import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import app.ui.screens.ShopCallbacks
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.StockStatus
import app.shop.ui2.NetworkApi
import app.shop.ui2.ShopListLoader
import app.shop.ui2.phoneVisibilityAction
import app.shop.ui2.showGuarantorList
import app.shop.ui2.showGuarantorSheet
import app.ui.AppDialog
import app.ui.SectionHint
import dialogs.ChevronIcon
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.MailboxScreen
import pro.elde.app.features.network.NetworkBoxBanner
import pro.elde.app.features.network.NetworkSaleAPI
import pro.elde.app.features.network.StaleDevice

/**
 * The owner's network sheet, opened from the network tab's share button that carries the mailbox
 * badge: the mailbox, the shop's phones shared on the network (all shared or hidden at once),
 * guarantors and deal confirmations.
 */
@Composable
fun ShareStockSheet(viewModel: ShopViewModel, stock: StockViewModel, onClose: () -> Unit) {
    // Until a shop is loaded the sheet draws nothing; collectAsState recomposes it once one
    // arrives.
    val shop = viewModel.state.collectAsState().value.shop ?: return
    // Sold and removed phones leave the network with the stock.
    val devices = stock.devices.collectAsState().value.devices.filter { it.status != StockStatus.SOLD && it.status != StockStatus.REMOVED }
    // Coroutines launched from this scope are cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Stays null until the first badge load returns, so the banner starts at 0.
    val badge = remember { mutableStateOf<NetworkSaleAPI.Badge?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Passed to phoneVisibilityAction together with error; both buttons are disabled while it is
    // true.
    val busy = remember { mutableStateOf(false) }
    // Incrementing this counter is the only way to rerun the load effect for the same shop.
    val reload = remember { mutableIntStateOf(0) }
    // "mailbox", "guarantors" or "deals": the sheet drawn over this one.
    val open = remember { mutableStateOf<String?>(null) }
    // Runs on first show, on a shop change and after each sub-screen closes. A key change cancels
    // a run still in progress. The badge is fetched first, then stock is refreshed.
    LaunchedEffect(shop.id, reload.intValue) {
        badge.value = NetworkApi.sales.getMailboxBadge(shop.id)
        stock.refresh(shop.id)
    }
    // networkShared is nullable, so only true counts: with 5 phones (3 true, 1 false, 1 null) the
    // line reads "3 / 5".
    val shared = devices.count { it.networkShared == true }

    AppDialog(title = "Ağda paylaşım", onClose = onClose) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val counts = badge.value
            // A missing badge shows 0. The third argument is true only when the actionable count
            // is above zero.
            NetworkBoxBanner(counts?.badge ?: 0, { open.value = "mailbox" }, (counts?.actionable ?: 0) > 0)
            error.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Text("Ağdaki telefonlarınız: $shared / ${devices.size}", fontWeight = FontWeight.SemiBold)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Share-all passes true and hide-all passes false; otherwise the two calls are the
                // same.
                Button(
                    onClick = { scope.launch { phoneVisibilityAction(shop, true, stock, viewModel, busy, error) } },
                    enabled = !busy.value,
                ) { Text("Tümünü paylaş") }
                OutlinedButton(
                    onClick = { scope.launch { phoneVisibilityAction(shop, false, stock, viewModel, busy, error) } },
                    enabled = !busy.value,
                ) { Text("Tümünü gizle") }
            }
            SectionHint("Ağdaki işletmeler telefonun modelini, durumunu ve ağ fiyatını görür; satış fiyatı ve IMEI görünmez.")
            SheetRow(guarantorIcon, "Kefiller") { open.value = "guarantors" }
            SheetRow(guarantorIcon, "Kefil teyitleri") { open.value = "deals" }
        }
    }

    // Clearing open removes the overlay, and the bump to reload makes the badge and stock show
    // what the sub-screen changed.
    val closeOver: () -> Unit = {
        open.value = null
        reload.intValue++
    }
    // Drawn after AppDialog so it composes on top of it; a null or unknown value draws nothing.
    when (open.value) {
        "mailbox" -> MailboxScreen(viewModel, stock, null, null, {}, closeOver)
        "guarantors" -> showGuarantorList(viewModel, closeOver)
        "deals" -> showGuarantorSheet(viewModel, closeOver)
    }
}

/**
 * A full-width tappable row: a tinted icon, the label, and a chevron at the end.
 */
@Composable
private fun SheetRow(icon: ImageVector, text: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons carry no content description; the text gives the row's meaning.
        Icon(icon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(10.dp))
        // weight(1f) pushes the chevron to the row's end.
        Text(text, Modifier.weight(1f))
        Icon(ChevronIcon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * The stock confirmation on its own, as a "network_confirm" notification opens it on the network tab: the shared phones
 * unconfirmed for 7 days (the network tab's "N telefon teyit bekliyor" card's "Listeyi aç" opens it).
 */
@Composable
fun SharedListingsSheet(viewModel: ShopViewModel, stock: StockViewModel, onClose: () -> Unit) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    // Empty until ShopListLoader fills it.
    val stale = remember { mutableStateOf(emptyList<StaleDevice>()) }
    val error = remember { mutableStateOf<String?>(null) }
    // The load runs once per shop id and fills either stale or error.
    LaunchedEffect(shop.id) { ShopListLoader(shop, stale, error).load() }
    val loadError = error.value
    // A load error replaces the list with an alert; both dismissing it and its button call
    // onClose.
    if (loadError != null) {
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { TextButton(onClick = onClose) { Text("Tamam") } },
            title = { Text("Stok teyidi") },
            text = { Text(loadError, color = MaterialTheme.colorScheme.error) },
        )
    } else {
        // While loading, the dialog opens with an empty list and redraws when stale changes.
        StaleStockDialog(viewModel, stock, stale.value, onClose)
    }
}

/** Why a network shop gives its location (ShopScreens' shopActionsSheet banner opens it). */
@Composable
fun NetworkInfoDialog(onClose: () -> Unit) {
    // Static text only; both dismiss paths call onClose.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text("Tamam") } },
        title = { Text("Konum") },
        text = { Text("Konum, ağdaki işletmelerin size yol tarifi alması ve yakınlık sıralaması için kullanılır.") },
    )
}

/** Shared phones unconfirmed for 7 days: the marked ones leave the network, the rest are confirmed in stock. */
@Composable
private fun StaleStockDialog(viewModel: ShopViewModel, stock: StockViewModel, items: List<StaleDevice>, onClose: () -> Unit) {
    val shop = viewModel.state.collectAsState().value.shop ?: return
    val scope = rememberCoroutineScope()
    // Ids of the phones that leave the network. It starts empty, so by default every phone is
    // kept.
    val drop = remember { mutableStateOf<Set<String>>(emptySet()) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // scroll is false because the LazyColumn below scrolls on its own; the bottom bar keeps the
    // buttons in view.
    AppDialog(
        title = "Stok teyidi",
        onClose = onClose,
        bottomBar = {
            Row(Modifier.fillMaxWidth()) {
                TextButton(onClick = onClose) { Text("Vazgeç") }
                Spacer(Modifier.weight(1f))
                // Hands scope, drop, busy and error to ShopTaskLambda, with onClose wrapped for
                // it; the button is disabled while busy is true.
                Button(
                    onClick = { app.count.ui.ShopTaskLambda(scope, shop, stock, viewModel, n6.a_2 { onClose() }, busy, drop, error).invoke() },
                    enabled = !busy.value,
                ) { Text("Teyit et") }
            }
        },
        scroll = false,
    ) {
        SectionHint("Bu telefonlar hâlâ stoğunuzda mı? Elinizde olmayanların işaretini kaldırın; onlar ağdan çıkar.")
        error.value?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        // The first commit's rows (ShopCallbacks kind 2): photo, name, details, "Ağda gizli", "Son teyit …", and the checkbox
        // that keeps the phone (an unchecked one's id is in drop).
        @Suppress("UNCHECKED_CAST")
        val row = ShopCallbacks(items, drop as MutableState<Any?>, 2) as @Composable LazyItemScope.(Int) -> Unit
        // weight(1f) gives the list the height left under the hint and error; rows are built by
        // index from items.
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) { items(items.size, itemContent = row) }
    }
}
