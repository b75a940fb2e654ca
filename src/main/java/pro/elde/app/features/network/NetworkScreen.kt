/*
 * Draws a shop network's mailbox and the sale-screen controls that send one sale to another
 * network shop, and runs the requests behind them in coroutines. NetworkMailboxDialog keeps every
 * piece of screen state in remembered MutableState holders and passes those holders to top-level
 * functions. loadTab, reloadTabs and openLinkedRow fill a per-tab row map. onRowOpened and
 * openRejection open follow-up dialogs by putting a row into a holder, and launchAction runs
 * NetworkApi calls and reloads afterwards. Loads run on a tab switch, on each networkChanges tick,
 * on each resume and from a poll loop, and every successful action reloads all loaded tabs.
 * NetworkSaleSection and DeliveryConfirmDialog keep their own local state and share none with the
 * mailbox.
 */
package pro.elde.app.features.network

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.shop.IntakeUiState as AppUiState
import app.shop.FormatUtils as Formats
import app.ui.components.OptionChips as ChoiceChips
import app.ui.AppDialog
import dialogs.ChevronIcon
import app.ui.SectionCard
import app.ui.SectionHint
import app.ui.SectionTitle as SectionLabel
import app.ui.dialogWidth
import events.networkChanges
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import mailbox.GuarantorAnswerDialog
import mailbox.MailboxTab
import app.shop.ui2.DealPollLoop
import app.shop.ui.BuyerListContent
import app.shop.ui2.InlineItemScope
import app.shop.ui2.MailboxListingLambda
import app.shop.ui2.NetworkActionTask
import app.shop.ui2.attachSale
import app.count.ui.ShopTaskLambda
import app.shop.ui2.PromptContent
import app.shop.ui2.mailboxRespondCoroutine
import app.shop.ui2.NetworkApi
import app.shop.ui2.ShopAvatar
import pro.elde.app.core.StockViewModel as AppSession
import pro.elde.app.core.ShopViewModel as AppState
import pro.elde.app.core.Shop
import app.branches.ui.createStatusLabel as mailboxStatusLabel
import theme.ShopColors.accent as Accent
import accessories.dialogs.InboxIcon
import accessories.dialogs.errorMessage

/**
 * Formats times as hours and minutes in the app's locale; formatDateTime applies it after moving
 * an instant into the device's zone.
 */
@JvmField val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Formats.locale)

/**
 * Draws a one-line pill whose text uses the given colour and whose background is that colour at
 * 13% alpha. The JvmName makes JVM callers see this function as CaptionText.
 */
@Composable
@JvmName("CaptionText")
fun StatusChip(text: String, color: Color) {
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .background(color.copy(alpha = 0.13f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = color,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Picks the title from the row kind: "sale" and "guarantor" get their own titles, and every other
 * kind, deal votes included, gets the confirmation title. On the SENT tab the detail's cancel
 * action is wired to onAccept, because onRowOpened sends SENT rows to the cancel confirmation. On
 * other tabs the cancel action goes to onReject.
 */
@Composable
fun MailboxDetailSheet(
    row: MailboxRow,
    tab: MailboxTab,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onClose: () -> Unit,
) {
    AppDialog(
        title = when (row.kind) {
            "sale" -> "Ağ Satışı"
            "guarantor" -> "Kefillik"
            else -> "Kefil Teyidi"
        },
        onClose = onClose,
        // The first commit's detail (MailboxDetailDialog) scrolls itself.
        scroll = false,
    ) {
        // The row's detail as the first commit's MailboxDetailDialog draws it: the offer, the device's specs, the
        // guarantors' answers, the note, the seller's cancellation notice and the actions (a sent row's cancel is its
        // accept step, onRowOpened).
        MailboxDetailDialog(row, tab, onCancel = if (tab == MailboxTab.SENT) onAccept else onReject, onConfirm = onAccept)
    }
}

/** A mailbox row as app/ui/screens/ScreenLambda's kind 2 replays it: [MailboxRowCard] of [folder], not busy. */
@Composable
fun RowRoleTitle(row: MailboxRow, folder: MailboxTab, onOpen: Function0<*>, onAccept: Function0<*>, onReject: Function0<*>) =
    MailboxRowCard(row, folder, false, { onOpen() }, { onAccept() }, { onReject() })

/**
 * Draws one mailbox row as a rounded card. The upper part opens the detail, and an optional lower
 * strip holds action buttons. While busy is true every action button is disabled, so a second
 * action can't start while launchAction is still running. On the SENT tab the only button calls
 * onAccept, which onRowOpened turns into the cancel confirmation.
 */
@Composable
fun MailboxRowCard(
    row: MailboxRow,
    tab: MailboxTab,
    busy: Boolean,
    onOpen: () -> Unit,
    onAccept: () -> Unit,
    onReject: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        // Merging descendants makes screen readers announce the avatar, labels and status as one
        // clickable element with the given click label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClickLabel = "Ayrıntıyı aç", onClick = onOpen)
                .padding(14.dp)
                .semantics(mergeDescendants = true) {},
        ) {
            ShopAvatar(row.shopName, row.shopPhotoUrl, 38)
            Spacer(Modifier.width(10.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Any kind other than sale, guarantor and deal_vote falls to the last label,
                    // which is the wording used for the shop's own confirmation requests.
                    val label = when (row.kind) {
                        "sale" -> "Ağ satışı"
                        "guarantor" -> "Kefillik"
                        "deal_vote" -> "Kefil teyidi"
                        else -> "Teyit isteğiniz"
                    }
                    Text(
                        label,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    // createdAt may be null, and then no time is shown. Otherwise formatDateTime
                    // renders it as a day label plus the time.
                    row.createdAt?.let {
                        Text(
                            it.formatDateTime(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    // Only rows flagged isNew get the dot. Its own semantics block does not merge,
                    // so the dot adds nothing to what is announced.
                    if (row.isNew) {
                        // Unread dot
                        Box(
                            Modifier
                                .padding(start = 6.dp)
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary)
                                .semantics(mergeDescendants = false) {},
                        )
                    }
                }
                Text(row.title, fontWeight = FontWeight.SemiBold)
                Text(
                    row.subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Pending incoming rows get action buttons instead of a status chip.
                if (tab != MailboxTab.INCOMING || row.status != "pending") {
                    // mailboxStatusLabel returns the text and colour as a pair, using the
                    // payload's resolution as well as status and kind. The chip shows on every
                    // SENT row and on INCOMING rows whose status is anything other than "pending".
                    val (statusText, statusColor) = mailboxStatusLabel(row.status, row.kind, row.payload.resolution)
                    Spacer(Modifier.height(2.dp))
                    StatusChip(statusText, statusColor)
                }
                // Shown whenever deviceBackInStock() is true for the row. It tells the user to
                // take the device out of stock through the Stock screen's return action.
                if (row.deviceBackInStock()) {
                    Text(
                        "Cihaz stoğunuzda. Size geri verildiyse Stok'tan \"İade\" ile çıkarın.",
                        color = Accent,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        // The INCOMING strip depends only on needsAction, not on status. The SENT strip appears
        // only when the row reports canCancel.
        if (tab == MailboxTab.INCOMING && row.needsAction) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A sale gets reject and "received" buttons. A guarantor request gets a single
                // reply button, because the yes or no answer is picked in GuarantorAnswerDialog.
                // Every other kind gets reject and confirm.
                when (row.kind) {
                    "sale" -> {
                        TextButton(onClick = onReject, enabled = !busy) { Text("Reddet") }
                        Spacer(Modifier.weight(1f))
                        TextButton(onClick = onAccept, enabled = !busy) { Text("Teslim aldım") }
                    }
                    "guarantor" -> {
                        Spacer(Modifier.weight(1f))
                        TextButton(onClick = onAccept, enabled = !busy) { Text("Yanıtla") }
                    }
                    else -> {
                        TextButton(onClick = onReject, enabled = !busy) { Text("Reddet") }
                        Spacer(Modifier.weight(1f))
                        TextButton(onClick = onAccept, enabled = !busy) { Text("Teyit et") }
                    }
                }
            }
        } else if (tab == MailboxTab.SENT && row.canCancel) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp)) {
                Spacer(Modifier.weight(1f))
                // The label is chosen by kind: a sale reads as cancelling the sale, and anything
                // else reads as withdrawing the request.
                TextButton(onClick = onAccept, enabled = !busy) {
                    Text(if (row.kind == "sale") "Satışı iptal et" else "Geri çek")
                }
            }
        }
    }
}

/**
 * Lets the user search the network's shop directory and pick a buyer. It draws nothing when the
 * app state has no shop. Results stay null until the first search returns, so nothing is listed
 * before then. A failed search shows the error but leaves the previous results in place.
 */
@Composable
fun BuyerShopPickerDialog(app: AppState, onPick: (NetworkBuyer) -> Unit, onClose: () -> Unit) {
    // The state is cast to the intake UI state, and a null shop makes the whole composable return
    // without drawing.
    val shop = (app.uiState.collectAsState().value as AppUiState).shop ?: return
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf<List<NetworkDirectoryShop>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on the query text, so each keystroke cancels the running search and starts a new one,
    // and a slow older reply can't overwrite newer results. The empty query is also searched as
    // soon as the dialog opens.
    LaunchedEffect(query.value) {
        try {
            results.value = NetworkApi.searchShops(shop.id, query.value)
            error.value = null
        } catch (e: CancellationException) {
            // Cancellation from a restarted search is rethrown rather than shown as an error.
            throw e
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }
    AppDialog(title = "Alıcı İşletme", onClose = onClose) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text("İşletme ara") },
            )
            error.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            // Each directory entry is turned into a NetworkBuyer, and a blank location label
            // becomes null.
            results.value?.forEach { buyer ->
                // The first commit's buyer row (BuyerListContent kind 3): photo, name, place and verified mark; a tap picks and closes.
                BuyerListContent(listOf(NetworkBuyer(buyer.shopId, buyer.name, buyer.photoPath, buyer.locationLabel.ifBlank { null }, buyer.sellerVerified)), onPick, onClose, 3)
                    .invoke(InlineItemScope, 0, B0.s_2.wrap(androidx.compose.runtime.currentComposer), 0)
            }
        }
    }
}

/**
 * The buyer choice for a sale form. Whether the buyer is a network shop, and which shop, are both
 * held by the caller and changed through onToNetwork and onBuyer. Only the picker's visibility is
 * local state.
 */
@Composable
fun NetworkBuyerSection(
    app: AppState,
    toNetwork: Boolean,
    onToNetwork: (Boolean) -> Unit,
    buyer: NetworkBuyer?,
    onBuyer: (NetworkBuyer) -> Unit,
) {
    val showPicker = remember { mutableStateOf(false) }
    SectionLabel("Alıcı", Modifier.padding(start = 0.dp))
    // false stands for an ordinary customer and true for a network shop. The chosen value goes
    // straight to onToNetwork.
    ChoiceChips(
        options = listOf(false to "Müşteri", true to "Elde Ağı işletmesi"),
        selected = toNetwork,
        onSelect = { onToNetwork(it) },
    )
    // The buyer card and hint appear only while a network shop is chosen as the buyer.
    if (toNetwork) {
        Spacer(Modifier.height(4.dp))
        SectionCard {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    buyer?.name ?: "İşletme seçilmedi",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                )
                TextButton(onClick = { showPicker.value = true }) {
                    Text(if (buyer == null) "Seç" else "Değiştir")
                }
            }
        }
        // Once a buyer is chosen, the hint names that shop and says the price is visible only to
        // the two shops. Before that, a general hint is shown.
        val hint = if (buyer != null) {
            "Satış sizde normal kaydedilir. " + buyer.name +
                " sahibine \"Teslim aldınız mı?\" diye sorulur; onaylarsa cihaz onun stoğuna geçer. Fiyatı sadece iki işletme görür."
        } else {
            "Satış sizde normal kaydedilir; alıcı işletme teslim aldığını onaylarsa cihaz onun stoğuna geçer."
        }
        SectionHint(hint)
    }
    // onBuyer goes straight to the picker. The picker closes through onClose, which hides it here.
    if (showPicker.value) {
        BuyerShopPickerDialog(app, onBuyer, onClose = { showPicker.value = false })
    }
}

/**
 * The badge is drawn only for a positive count. With a count of 0 the icon appears bare.
 */
@Composable
fun MailboxIconButton(count: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        BadgedBox(badge = { if (count > 0) Badge { Text(count.toString()) } }) {
            Icon(InboxIcon, contentDescription = "Ağ kutusu")
        }
    }
}

/**
 * A full-width tappable banner that shows the count twice: once in the subtitle and once in a
 * pill. With count 3 the subtitle reads "3 yanıt bekliyor" when waiting is true and "3 yeni"
 * otherwise.
 */
@Composable
fun NetworkBoxBanner(count: Int, onClick: () -> Unit, waiting: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .clickable(onClick = onClick)
            .padding(14.dp)
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(40.dp).clip(CircleShape).background(Accent),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description because the merged row's text already describes
            // the banner.
            Icon(InboxIcon, contentDescription = null, tint = Color.White)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text("Ağ kutusu", fontWeight = FontWeight.SemiBold)
            Text(
                count.toString() + if (waiting) " yanıt bekliyor" else " yeni",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Text(
            count.toString(),
            modifier = Modifier
                .clip(CircleShape)
                .background(Accent)
                .padding(horizontal = 9.dp, vertical = 3.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.width(6.dp))
        Icon(ChevronIcon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Owns all mailbox state. rows maps each loaded tab to its list, and a tab missing from the map
 * means it is not loaded yet. Each nullable row holder drives one follow-up dialog: setting a row
 * opens that dialog and null closes it. linkHandled makes sure a deep link to openSaleId or
 * openSection is acted on only once.
 */
@Composable
fun NetworkMailboxDialog(
    app: AppState,
    session: AppSession,
    openSaleId: String?,
    openSection: String?,
    onChanged: () -> Unit,
    onClose: () -> Unit,
) {
    // With no shop in the app state, nothing is drawn and none of the effects below start.
    val shop = (app.uiState.collectAsState().value as AppUiState).shop ?: return
    val scope = rememberCoroutineScope()
    val tab = remember { mutableStateOf(MailboxTab.INCOMING) }
    val rows = remember { mutableStateOf<Map<MailboxTab, List<MailboxRow>>>(emptyMap()) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val refreshing = remember { mutableStateOf(false) }
    val deliveryRow = remember { mutableStateOf<MailboxRow?>(null) }
    val rejectSaleRow = remember { mutableStateOf<MailboxRow?>(null) }
    val rejectVoteRow = remember { mutableStateOf<MailboxRow?>(null) }
    val guarantorRow = remember { mutableStateOf<MailboxRow?>(null) }
    val cancelRow = remember { mutableStateOf<MailboxRow?>(null) }
    val detailRow = remember { mutableStateOf<MailboxRow?>(null) }
    val note = remember { mutableStateOf("") }
    val linkHandled = remember { mutableStateOf(false) }

    // Runs a non-silent load whenever the tab changes, including the first composition, so a
    // failure shows in the error line.
    LaunchedEffect(tab.value) {
        loadTab(
            shop, onChanged, rows, error, openSaleId, openSection, app, linkHandled, tab,
            deliveryRow, detailRow, tab.value, false,
        )
    }
    // Each new value from networkChanges restarts this effect and reloads the shown tab silently.
    val refreshTick = networkChanges.collectAsState().value
    LaunchedEffect(refreshTick) {
        loadTab(
            shop, onChanged, rows, error, openSaleId, openSection, app, linkHandled, tab,
            deliveryRow, detailRow, tab.value, true,
        )
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // repeatOnLifecycle runs the block each time the screen reaches RESUMED and cancels it when
    // the screen leaves that state. Keying on the tab also restarts it on every switch, so the
    // first load may run next to the tab-keyed one.
    LaunchedEffect(lifecycle, tab.value) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            loadTab(
                shop, onChanged, rows, error, openSaleId, openSection, app, linkHandled, tab,
                deliveryRow, detailRow, tab.value, true,
            )
        }
    }
    // The shown tab is reloaded silently every 20 seconds, after the first wait.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the loop lasts as long as the dialog. It gets the tab holder itself
        // rather than the tab's current value.
        DealPollLoop(tab, shop, onChanged, rows, error, openSaleId, openSection, app, linkHandled, deliveryRow, detailRow)
    }

    // A null value means the tab has no entry in the map yet, and the spinner below shows.
    val currentRows = rows.value[tab.value]
    val incoming = rows.value[MailboxTab.INCOMING] ?: emptyList()
    // The count uses the incoming list even when SENT is shown, and stays 0 until INCOMING has
    // loaded. With two rows needing action, the chip reads "Gelen (2)".
    val waitingCount = incoming.count { it.needsAction }

    AppDialog(title = "Ağ Kutusu", onClose = onClose) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            ChoiceChips(
                options = listOf(
                    MailboxTab.INCOMING to if (waitingCount > 0) "Gelen ($waitingCount)" else "Gelen",
                    MailboxTab.SENT to "Gönderilen",
                ),
                selected = tab.value,
                onSelect = { tab.value = it },
            )
            error.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            when {
                // This branch also shows after reloadTabs clears the map, until the tab's list
                // comes back.
                currentRows == null -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                currentRows.isEmpty() -> SectionHint("Burada henüz bir kayıt yok.")
                else -> currentRows.forEach { row ->
                    MailboxRowCard(
                        row = row,
                        tab = tab.value,
                        busy = busy.value,
                        onOpen = { detailRow.value = row },
                        onAccept = {
                            onRowOpened(
                                note, tab, deliveryRow, guarantorRow, busy, rows, error, linkHandled,
                                detailRow, cancelRow, scope, openSaleId, openSection, onChanged, app, shop, row,
                            )
                        },
                        onReject = { openRejection(note, rejectSaleRow, rejectVoteRow, row) },
                    )
                }
            }
            // refreshing disables the button while a reload runs. The finally block turns it back
            // on even if the reload fails or is cancelled.
            TextButton(
                onClick = {
                    scope.launch {
                        refreshing.value = true
                        try {
                            reloadTabs(
                                onChanged, rows, tab, shop, error, openSaleId, openSection, app,
                                linkHandled, deliveryRow, detailRow,
                            )
                        } finally {
                            refreshing.value = false
                        }
                    }
                },
                enabled = !refreshing.value,
            ) { Text("Yenile") }
        }
    }

    // When the delivery dialog finishes, every loaded tab is reloaded, so the answered sale's new
    // status shows.
    deliveryRow.value?.let { row ->
        DeliveryConfirmDialog(
            row = row,
            app = app,
            session = session,
            onClose = { deliveryRow.value = null },
            onDone = {
                scope.launch {
                    reloadTabs(
                        onChanged, rows, tab, shop, error, openSaleId, openSection, app,
                        linkHandled, deliveryRow, detailRow,
                    )
                }
            },
        )
    }

    // The detail sheet clears detailRow before handing off, so it closes before the next dialog
    // opens from onRowOpened or openRejection.
    detailRow.value?.let { row ->
        MailboxDetailSheet(
            row = row,
            tab = tab.value,
            onAccept = {
                detailRow.value = null
                onRowOpened(
                    note, tab, deliveryRow, guarantorRow, busy, rows, error, linkHandled,
                    detailRow, cancelRow, scope, openSaleId, openSection, onChanged, app, shop, row,
                )
            },
            onReject = {
                detailRow.value = null
                openRejection(note, rejectSaleRow, rejectVoteRow, row)
            },
            onClose = { detailRow.value = null },
        )
    }

    // Asks for an optional note before rejecting a sale. The note lives in the shared note holder,
    // which openRejection clears.
    rejectSaleRow.value?.let { row ->
        AlertDialog(
            onDismissRequest = { rejectSaleRow.value = null },
            // The first commit's confirm (MailboxListingLambda kind 0 -> MailboxConfirmAction): "Satıcıya bildirildi".
            confirmButton = {
                MailboxListingLambda(
                    scope, app, shop, onChanged, openSaleId, openSection, row, rejectSaleRow, note, busy, rows, tab, error,
                    linkHandled, deliveryRow, detailRow, 0,
                ).invoke(B0.s_2.wrap(androidx.compose.runtime.currentComposer), 0)
            },
            modifier = Modifier.dialogWidth(),
            dismissButton = { TextButton(onClick = { rejectSaleRow.value = null }) { Text("Vazgeç") } },
            title = { Text("Satış reddedilsin mi?") },
            text = {
                OutlinedTextField(
                    value = note.value,
                    onValueChange = { note.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Not") },
                )
            },
        )
    }

    // Same as the sale rejection, for a deal vote. The index passed to MailboxListingLambda is the
    // only difference.
    rejectVoteRow.value?.let { row ->
        AlertDialog(
            onDismissRequest = { rejectVoteRow.value = null },
            // The first commit's confirm (MailboxListingLambda kind 1 -> MailboxConfirmAction): "Teyit edilmedi; alıcıya
            // bildirildi".
            confirmButton = {
                MailboxListingLambda(
                    scope, app, shop, onChanged, openSaleId, openSection, row, rejectVoteRow, note, busy, rows, tab, error,
                    linkHandled, deliveryRow, detailRow, 1,
                ).invoke(B0.s_2.wrap(androidx.compose.runtime.currentComposer), 0)
            },
            modifier = Modifier.dialogWidth(),
            dismissButton = { TextButton(onClick = { rejectVoteRow.value = null }) { Text("Vazgeç") } },
            title = { Text("Teyit reddedilsin mi?") },
            text = {
                OutlinedTextField(
                    value = note.value,
                    onValueChange = { note.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Not") },
                )
            },
        )
    }

    // confirmed is true only when the payload holds true, so a null counts as false. The answer
    // goes through launchAction, which shows the message and reloads the tabs on success.
    guarantorRow.value?.let { row ->
        GuarantorAnswerDialog(
            row.shopName,
            row.payload.confirmed == true,
            { guarantorRow.value = null },
            { accept ->
                launchAction(
                    scope, app, busy, onChanged, rows, tab, shop, error, openSaleId, openSection,
                    linkHandled, deliveryRow, detailRow, "Yanıtınız iletildi",
                ) { NetworkApi.answerGuarantor(shop.id, row.refId, accept) }
            },
        )
    }

    // Confirms cancelling a SENT row. The holders are passed as MutableState<Any?> through
    // untyped(), and the title depends on whether the row is a sale.
    cancelRow.value?.let { row ->
        AlertDialog(
            onDismissRequest = { cancelRow.value = null },
            confirmButton = {
                TextButton(
                    // The first commit's action (NetworkActionTask kind 0): "Ağ satışı iptal edildi" / "İstek geri çekildi".
                    onClick = NetworkActionTask(
                        cancelRow.untyped(), busy.untyped(), rows.untyped(), tab.untyped(), error.untyped(), linkHandled.untyped(),
                        deliveryRow.untyped(), detailRow.untyped(), scope, openSaleId, openSection, onChanged, app, shop, row,
                    ),
                    enabled = !busy.value,
                ) { Text("İptal et") }
            },
            dismissButton = { TextButton(onClick = { cancelRow.value = null }) { Text("Vazgeç") } },
            title = {
                Text(if (row.kind == "sale") "Ağ satışı iptal edilsin mi?" else "İstek geri çekilsin mi?")
            },
            text = { Text(row.title) },
        )
    }
}

/**
 * Loads one tab and adds it to the map without touching the other tabs. For example, a map holding
 * only SENT becomes SENT plus INCOMING after an INCOMING load. A successful load clears the error
 * even in silent mode. A failure sets the error only when silent is false. Cancellation is always
 * rethrown.
 */
suspend fun loadTab(
    shop: Shop,
    onChanged: () -> Unit,
    rows: MutableState<Map<MailboxTab, List<MailboxRow>>>,
    error: MutableState<String?>,
    saleId: String?,
    section: String?,
    app: AppState,
    linkHandled: MutableState<Boolean>,
    tabState: MutableState<MailboxTab>,
    deliveryRow: MutableState<MailboxRow?>,
    detailRow: MutableState<MailboxRow?>,
    tab: MailboxTab,
    silent: Boolean,
) {
    try {
        val current = rows.value
        val loaded = NetworkApi.mailbox(shop.id, tab)
        rows.value = current + (tab to loaded)
        error.value = null
        // Loading INCOMING marks the mailbox as seen and then calls onChanged, so the caller can
        // update its badge counts.
        if (tab == MailboxTab.INCOMING) {
            NetworkApi.markMailboxSeen(shop.id)
            onChanged()
        }
        // Runs after every successful load, but openLinkedRow returns at once after the first time
        // it has handled the link.
        openLinkedRow(saleId, section, app, linkHandled, rows, shop, tabState, deliveryRow, detailRow)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (!silent) {
            error.value = errorMessage(e)
        }
    }
}

/** Opens the row a deep link points at, once per dialog. */
suspend fun openLinkedRow(
    saleId: String?,
    section: String?,
    app: AppState,
    linkHandled: MutableState<Boolean>,
    rows: MutableState<Map<MailboxTab, List<MailboxRow>>>,
    shop: Shop,
    tabState: MutableState<MailboxTab>,
    deliveryRow: MutableState<MailboxRow?>,
    detailRow: MutableState<MailboxRow?>,
) {
    // Does nothing when the link was already handled or when neither a sale id nor a section was
    // given.
    if (linkHandled.value || (saleId == null && section == null)) return
    // The flag is set before any suspending call. A load that reaches this point while the search
    // is still running returns at once, and the link counts as handled even if no row matches.
    linkHandled.value = true
    // Tabs are searched in MailboxTab's declaration order, and the first tab with a match wins.
    for (tab in MailboxTab.entries) {
        // A tab that isn't loaded is fetched here, and a failed fetch counts as an empty list. The
        // fetched list is stored in rows, so the tab needn't load again.
        val list = rows.value[tab] ?: runCatching { NetworkApi.mailbox(shop.id, tab) }
            .getOrElse { emptyList() }
            .also { rows.value = rows.value + (tab to it) }
        // A sale id is tried first against sale rows by refId. If it finds nothing, the section is
        // used: "guarantors" takes the first guarantor row, and "deals" takes the first row whose
        // kind starts with "deal", such as "deal_vote".
        val row = saleId?.let { id -> list.firstOrNull { it.kind == "sale" && it.refId == id } }
            ?: when (section) {
                "guarantors" -> list.firstOrNull { it.kind == "guarantor" }
                "deals" -> list.firstOrNull { it.kind.startsWith("deal") }
                else -> null
            }
        if (row != null) {
            // Switching the tab restarts the tab-keyed effects in NetworkMailboxDialog.
            tabState.value = tab
            // Short pause after switching tabs
            delay(300L)
            // An incoming sale that needs action opens the delivery dialog directly. Other matches
            // open the detail only for a sale-id link, so a link with only a section just switches
            // to the tab.
            if (tab == MailboxTab.INCOMING && row.kind == "sale" && row.needsAction) {
                deliveryRow.value = row
            } else if (saleId != null) {
                detailRow.value = row
            }
            return
        }
    }
    // Reached only when no tab held a match. The message is shown only for a sale-id link.
    if (saleId != null) {
        app.showMessage("Bu ağ satışı artık görüntülenemiyor.")
    }
}

/** [onRowOpened] under the name that the first commit's SubmitActionLambda calls it by. */
fun dispatchRowClick(
    note: MutableState<String>, tabState: MutableState<MailboxTab>, deliveryRow: MutableState<MailboxRow?>, guarantorRow: MutableState<MailboxRow?>,
    busy: MutableState<Boolean>, rows: MutableState<Map<MailboxTab, List<MailboxRow>>>, error: MutableState<String?>, linkHandled: MutableState<Boolean>,
    detailRow: MutableState<MailboxRow?>, cancelRow: MutableState<MailboxRow?>, scope: CoroutineScope, saleId: String?, section: String?,
    onChanged: () -> Unit, app: AppState, shop: Shop, row: MailboxRow,
) = onRowOpened(note, tabState, deliveryRow, guarantorRow, busy, rows, error, linkHandled, detailRow, cancelRow, scope, saleId, section, onChanged, app, shop, row)

/**
 * Routes a row's accept press by the current tab and the row kind. On INCOMING, a sale opens the
 * delivery dialog, a guarantor request opens the answer dialog, and a deal_vote is confirmed
 * straight away. On SENT, the row goes to the cancel confirmation. Any other INCOMING kind only
 * clears the note.
 */
fun onRowOpened(
    note: MutableState<String>,
    tabState: MutableState<MailboxTab>,
    deliveryRow: MutableState<MailboxRow?>,
    guarantorRow: MutableState<MailboxRow?>,
    busy: MutableState<Boolean>,
    rows: MutableState<Map<MailboxTab, List<MailboxRow>>>,
    error: MutableState<String?>,
    linkHandled: MutableState<Boolean>,
    detailRow: MutableState<MailboxRow?>,
    cancelRow: MutableState<MailboxRow?>,
    scope: CoroutineScope,
    saleId: String?,
    section: String?,
    onChanged: () -> Unit,
    app: AppState,
    shop: Shop,
    row: MailboxRow,
) {
    // Clears any note left over from an earlier dialog before the next one opens.
    note.value = ""
    if (tabState.value == MailboxTab.INCOMING && row.kind == "sale") {
        deliveryRow.value = row
        return
    }
    if (tabState.value == MailboxTab.INCOMING && row.kind == "guarantor") {
        guarantorRow.value = row
        return
    }
    if (tabState.value == MailboxTab.INCOMING && row.kind == "deal_vote") {
        // Confirms the vote at once, with a true answer and no note and without any confirmation
        // dialog. busy disables the row buttons until the call and the reload end.
        launchAction(
            scope, app, busy, onChanged, rows, tabState, shop, error, saleId, section,
            linkHandled, deliveryRow, detailRow, "Teyit edildi",
        ) { NetworkApi.voteDeal(shop.id, row.refId, true, null) }
        return
    }
    if (tabState.value == MailboxTab.SENT) {
        cancelRow.value = row
    }
}

/**
 * Runs one mailbox request in the given scope and returns its Job. busy stays true until the
 * request and the reload that follows have ended. On success the message is shown and every loaded
 * tab is reloaded silently. On failure the error is shown and nothing is reloaded.
 */
fun launchAction(
    scope: CoroutineScope,
    app: AppState,
    busy: MutableState<Boolean>,
    onChanged: () -> Unit,
    rows: MutableState<Map<MailboxTab, List<MailboxRow>>>,
    tabState: MutableState<MailboxTab>,
    shop: Shop,
    error: MutableState<String?>,
    saleId: String?,
    section: String?,
    linkHandled: MutableState<Boolean>,
    deliveryRow: MutableState<MailboxRow?>,
    detailRow: MutableState<MailboxRow?>,
    message: String,
    action: suspend () -> Unit,
): Job = scope.launch {
    busy.value = true
    try {
        action()
        app.showMessage(message)
        reloadTabs(onChanged, rows, tabState, shop, error, saleId, section, app, linkHandled, deliveryRow, detailRow)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = errorMessage(e)
    } finally {
        // Reset in finally, so the buttons are enabled again after a failure or a cancellation
        // too.
        busy.value = false
    }
}

/**
 * Opens the rejection dialog that matches the row and clears the note first. A sale opens the sale
 * rejection, a deal_vote opens the vote rejection, and any other kind is ignored.
 */
fun openRejection(
    note: MutableState<String>,
    rejectSaleRow: MutableState<MailboxRow?>,
    rejectVoteRow: MutableState<MailboxRow?>,
    row: MailboxRow,
) {
    note.value = ""
    val kind = row.kind
    if (kind == "sale") {
        rejectSaleRow.value = row
        return
    }
    if (kind == "deal_vote") {
        rejectVoteRow.value = row
    }
}

/**
 * Answers an incoming network sale. "Received" and "confirm without stock" go through
 * mailboxRespondCoroutine with the chosen branch and the typed price. "Not received" first asks
 * for confirmation, then sends a rejection through submitDelivery. saving blocks a second
 * submission, and closeIfIdle ignores close requests while a request runs.
 */
@Composable
fun DeliveryConfirmDialog(
    row: MailboxRow,
    app: AppState,
    session: AppSession,
    onClose: () -> Unit,
    onDone: () -> Unit,
) {
    val shop = (app.uiState.collectAsState().value as AppUiState).shop ?: return
    val scope = rememberCoroutineScope()
    val branches = app.branches()
    // The receiving shop for the rejection path. It starts as the shop's own id and is not changed
    // anywhere else here.
    val target = remember { mutableStateOf(shop.id) }
    // The seller's price cut to a whole number. For example, 1500.75 becomes "1500", and a missing
    // price gives an empty string.
    val price = remember { mutableStateOf(row.payload.price?.toLong()?.toString() ?: "") }
    val note = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val prompt = remember { mutableStateOf<String?>(null) }
    // The whole-number price as a Double. A blank or non-numeric text gives null.
    val amount: Double? = price.value.toLongOrNull()?.toDouble()
    val closeIfIdle = { if (!saving.value) onClose() }
    // The first commit's sell dialog (MailboxSellDialog) and its answer (mailboxRespondCoroutine): the branch the phone
    // goes to, the purchase price typed (the seller's price at first), no list price.
    val branch = remember { mutableStateOf<Shop?>(branches.firstOrNull { it.id == shop.id } ?: shop) }
    // The editable purchase price starts from the seller's price text.
    val typed = remember { mutableStateOf<String?>(price.value) }
    val listPrice = remember { mutableStateOf<String?>(null) }
    // Taken in (into [branch]'s stock, or only confirmed): "Stoğa eklendi · <şube>" / "Teslim alındı olarak onaylandı".
    val respond = { addStock: Boolean ->
        if (!saving.value) {
            // saving is set before the coroutine starts, so a second tap in the same frame fails
            // the check above.
            saving.value = true
            error.value = null
            scope.launch {
                // The typed price is parsed as a whole number and sent as a Double, or as null
                // when it doesn't parse. Copies of the branch list are passed.
                mailboxRespondCoroutine(
                    row, addStock, typed.value?.toLongOrNull()?.toDouble(), session, shop, ArrayList(branches), app, onDone,
                    onClose, BranchIdState(branches, branch), listPrice, error, error, saving,
                )
            }
        }
    }

    AppDialog(
        title = "Teslim Onayı",
        onClose = closeIfIdle,
        // MailboxSellDialog scrolls itself.
        scroll = false,
        bottomBar = {
            Column(horizontalAlignment = Alignment.End) {
            // The first commit's "Stoğa Eklemeden Onayla" (PromptContent): confirmed without adding the phone to stock.
            TextButton(onClick = { respond(false) }, enabled = !saving.value, content = PromptContent.confirmWithoutStockTextButton)
            // The "not mine" button only sets the prompt. The rejection is sent only after the
            // user confirms it in the dialog below.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(
                    onClick = { prompt.value = "Cihazı teslim almadığınız satıcıya bildirilecek." },
                    enabled = !saving.value,
                    // The first commit's label, as MailboxSellDialog's hint names it.
                    content = PromptContent.notMineTextButton,
                )
                Spacer(Modifier.weight(1f))
                Button(
                    onClick = { respond(true) },
                    enabled = !saving.value,
                ) { Text("Teslim aldım") }
            }
            }
        },
    ) {
        // The form edits branch, typed and listPrice, which respond reads when the user submits.
        MailboxSellDialog(ArrayList(branches), row, branch, typed, listPrice, error)
    }

    // Clears the prompt and then sends accepted = false, with the seller's price, the shop's own
    // id as target and the note. On success the caller's onDone and onClose run.
    prompt.value?.let { message ->
        AlertDialog(
            onDismissRequest = { prompt.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        prompt.value = null
                        submitDelivery(
                            scope, saving, error, row, amount, session, shop, branches, app,
                            onDone, onClose, target, note, prompt, false,
                        )
                    },
                    enabled = !saving.value,
                ) { Text("Bildir") }
            },
            dismissButton = { TextButton(onClick = { prompt.value = null }) { Text("Vazgeç") } },
            title = { Text("Teslim alınmadı mı?") },
            text = { Text(message) },
        )
    }
}

/**
 * The network part of one sale's detail. It draws nothing until the sale's rows load, and a failed
 * load counts as an empty list. The first row decides the status card, which offers a cancel while
 * pending and a resend when allowed. With no rows, it offers marking the sale as sold to a network
 * shop.
 */
@Composable
fun NetworkSaleSection(saleId: String, soldAt: Instant, returned: Boolean, app: AppState) {
    val shop = (app.uiState.collectAsState().value as AppUiState).shop ?: return
    val scope = rememberCoroutineScope()
    val saleRows = remember { mutableStateOf<List<NetworkSaleRow>?>(null) }
    val busy = remember { mutableStateOf(false) }
    val confirmCancel = remember { mutableStateOf(false) }
    val showPicker = remember { mutableStateOf(false) }
    // Keyed on the sale id, so a different sale reloads its rows.
    LaunchedEffect(saleId) {
        try {
            loadSaleRows(shop, saleId, saleRows)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            saleRows.value = emptyList()
        }
    }
    // Returns without drawing until the first load has finished.
    val rows = saleRows.value ?: return
    // The first row in the list returned by the API is treated as the current one.
    val current = rows.firstOrNull()
    // A sale can be marked as a network sale within three days, once.
    val canMark = !returned && shop.isNetworkMember() &&
        soldAt.toEpochMilliseconds() > System.currentTimeMillis() - 259200000L &&
        rows.none { it.status == "pending" || it.status == "confirmed" }

    if (current != null) {
        SectionLabel("Elde Ağı", Modifier.padding(start = 0.dp))
        SectionCard {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    when (current.status) {
                        "pending" -> "Onay bekliyor"
                        "confirmed" -> "Onaylandı"
                        else -> "Kapandı"
                    },
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                )
                // Pending rows can be cancelled. Other statuses show the resend button only when
                // canMark holds.
                if (current.status == "pending") {
                    TextButton(onClick = { confirmCancel.value = true }, enabled = !busy.value) { Text("İptal et") }
                } else if (canMark) {
                    TextButton(onClick = { showPicker.value = true }, enabled = !busy.value) { Text("Yeniden gönder") }
                }
            }
        }
        SectionHint(
            when (current.status) {
                "pending" -> "Alıcı 7 gün içinde onaylamazsa süresi dolar. İptal etseniz de satış kaydınız kalır."
                "confirmed" -> "Cihaz alıcının stoğuna geçti. Bu satışı iade alırsanız ağ satışı da iptal olur."
                else -> "Satış kaydınız değişmedi."
            },
        )
    } else if (canMark) {
        Spacer(Modifier.height(4.dp))
        SectionCard {
            TextButton(onClick = { showPicker.value = true }, enabled = !busy.value) {
                Text("Ağdaki bir işletmeye sattım")
            }
        }
        SectionHint(
            "Bu cihazı ağdaki bir işletmeye sattıysanız işaretleyin; onaylarsa cihaz onun stoğuna geçer ve işletme sayfanızda başarılı satış olarak sayılır.",
        )
    }

    // Requires a current row, because the cancel action needs that row.
    if (confirmCancel.value && current != null) {
        AlertDialog(
            onDismissRequest = { confirmCancel.value = false },
            confirmButton = {
                TextButton(
                    // The first commit's action (ShopTaskLambda kind 3: CancelSaleCoroutine2, then the rows reloaded):
                    // "Ağ satışı iptal edildi".
                    onClick = { ShopTaskLambda(confirmCancel, current, app, scope, busy, shop, saleId, saleRows).invoke() },
                    enabled = !busy.value,
                ) { Text("İptal et") }
            },
            dismissButton = { TextButton(onClick = { confirmCancel.value = false }) { Text("Vazgeç") } },
            title = { Text("Ağ satışı iptal edilsin mi?") },
            text = { Text("Satış kaydınız kalır.") },
        )
    }

    // A chosen buyer is attached to the sale, and then the rows are reloaded so the status card
    // appears. Failures show as a message, and busy disables the section's buttons meanwhile.
    if (showPicker.value) {
        BuyerShopPickerDialog(
            app,
            onPick = { buyer ->
                scope.launch {
                    busy.value = true
                    try {
                        // The picker closes itself right after onPick, so the request runs with
                        // the picker already gone.
                        // The first commit's SaleAttachJob: "<alıcı> onayı bekleniyor".
                        attachSale(saleId, buyer, app)
                        loadSaleRows(shop, saleId, saleRows)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        app.showMessage(errorMessage(e))
                    } finally {
                        busy.value = false
                    }
                }
            },
            onClose = { showPicker.value = false },
        )
    }
}

/** Reloads every loaded tab plus the current one, then notifies the caller. */
suspend fun reloadTabs(
    onChanged: () -> Unit,
    rows: MutableState<Map<MailboxTab, List<MailboxRow>>>,
    tabState: MutableState<MailboxTab>,
    shop: Shop,
    error: MutableState<String?>,
    saleId: String?,
    section: String?,
    app: AppState,
    linkHandled: MutableState<Boolean>,
    deliveryRow: MutableState<MailboxRow?>,
    detailRow: MutableState<MailboxRow?>,
) {
    // The keys are read before the map is cleared, because afterwards it is empty. For example,
    // with INCOMING loaded and SENT shown, both tabs are reloaded.
    val tabs = rows.value.keys + tabState.value
    // Clearing the map shows the spinner. A tab whose silent reload fails has no entry afterwards,
    // so its spinner stays until a later load succeeds.
    rows.value = emptyMap()
    // Tabs load one after another, each silently.
    for (tab in tabs) {
        loadTab(
            shop, onChanged, rows, error, saleId, section, app, linkHandled, tabState,
            deliveryRow, detailRow, tab, true,
        )
    }
    // Called once after all tabs have loaded, on top of the onChanged that loadTab calls for
    // INCOMING.
    onChanged()
}

/**
 * Sends one answer to an incoming network sale. A call made while saving is true is ignored. On
 * success it shows a message chosen by accepted, then calls onDone before onClose, so the reload
 * starts before the dialog goes away. On failure the error shows and the dialog stays open.
 */
fun submitDelivery(
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    row: MailboxRow,
    amount: Double?,
    session: AppSession,
    shop: Shop,
    branches: List<Shop>,
    app: AppState,
    onDone: () -> Unit,
    onClose: () -> Unit,
    target: MutableState<String>,
    note: MutableState<String>,
    prompt: MutableState<String?>,
    accepted: Boolean,
) {
    if (saving.value) return
    saving.value = true
    error.value = null
    scope.launch {
        try {
            NetworkApi.answerDelivery(shop.id, row.refId, accepted, amount, target.value, note.value)
            app.showMessage(if (accepted) "Cihaz stoğunuza eklendi." else "Satıcıya bildirildi.")
            onDone()
            onClose()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            saving.value = false
        }
    }
}

/**
 * Replaces the whole list. Errors reach the caller, which decides whether they become an empty
 * list or a message.
 */
suspend fun loadSaleRows(shop: Shop, saleId: String, saleRows: MutableState<List<NetworkSaleRow>?>) {
    saleRows.value = NetworkApi.saleRows(shop.id, saleId)
}

/**
 * Joins the day label from Formats and the hour and minute in the device's time zone with a space,
 * for example "<day label> 14:05".
 */
fun Instant.formatDateTime(): String =
    Formats.formatDayLabel(this) + " " + toJavaInstant().atZone(ZoneId.systemDefault()).format(timeFormatter)

/** The network box's badge button as its restart lambda (app/shop/ui/ListItemActionInvoker.java) calls it: [MailboxIconButton]. */
fun NetworkBoxBadge(count: Int, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
    (@Composable { MailboxIconButton(count) { onClick() } } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)

/** A screen state as the first commit's merged actions (NetworkActionTask) hold it, untyped. */
@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.untyped() = this as MutableState<Any?>
