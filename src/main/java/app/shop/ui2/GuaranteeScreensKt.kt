/*
 * Compose screens for the shop network's guarantee features. One sheet lists purchase
 * confirmations, which this shop as guarantor can confirm or decline. Another lists guarantors,
 * with add, answer and remove flows. A search dialog shows this shop's relation with one chosen
 * shop. Each screen reads the shop from the view model's state flow, keeps its rows in remembered
 * MutableState and loads them from NetworkRepository.instance inside a LaunchedEffect. Each action
 * launched here sets a busy flag, runs its network call, reloads the affected rows and clears the
 * flag, so the buttons stay disabled while a call runs and the view matches the server afterwards.
 */
@file:JvmName("GuaranteeScreensKt")

package app.shop.ui2

import androidx.compose.runtime.collectAsState
import app.shop.FormatUtils
import app.shop.IntakeUiState
import app.ui.HintText
import app.ui.SectionBody
import app.ui.SectionTitle
import app.ui.withDefaultInsets
import pro.elde.app.features.network.NetworkDirectoryShop
import pro.elde.app.features.network.toShop
import theme.ShopColors.accent as AccentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import pro.elde.app.features.network.GuarantorCandidate
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.GuarantorRow

/**
 * Uses the day of month without a leading zero, the month abbreviation in FormatUtils.locale and a
 * 24-hour clock. The formatter is immutable, so the one shared instance can be used from any
 * thread.
 */
val dealDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy HH:mm", FormatUtils.locale)

/** [dealDateFormatter] as the first commit's lambdas read it (GuaranteeScreensKt.dateFormatter). */
@JvmField val dateFormatter: DateTimeFormatter = dealDateFormatter

/** İşlem satırını gösterir. */
@Composable
fun showDealRow(d: DealRow) {
    SectionBody {
        // Wraps the single deal in a one-element list and draws item 0 of the shared deal-list
        // content, so one row looks the same as it does in the full list.
        DealListItemContent(0, arrayListOf(d)).invoke(InlineItemScope, 0, B0.s_2.wrap(currentComposer), 0)
    }
}

/**
 * Guarantor side of the deal flow: requests still open for an answer, this shop's own purchases,
 * and a collapsible history. Picking a request opens a dialog that submits the vote and then
 * reloads every deal.
 */
@Composable
fun showGuarantorSheet(viewModel: ShopViewModel, onClose: () -> Unit) {
    // Casts the state to IntakeUiState. When it has no shop, the composable returns before
    // remembering anything and draws nothing.
    val intake = viewModel.stateFlow.collectAsState().value as IntakeUiState
    val shop = intake.shop ?: return
    val scope = rememberCoroutineScope()
    // Starts as null rather than an empty list, so "not loaded yet" can be told apart from "no
    // deals".
    val guarantors = remember { mutableStateOf<List<DealRow>?>(null) }
    var selected by remember { mutableStateOf<DealRow?>(null) }
    // Keyed on selected, so the note is cleared whenever a different deal is picked or the
    // selection is cleared.
    var note by remember(selected) { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }

    // Runs again only when the shop id changes. After a vote, the dialog reloads the deals itself.
    LaunchedEffect(shop.id) { loadDeals(shop, guarantors) }

    val rows = guarantors.value ?: emptyList()

    // Süresi dolmamış ve yanıtlanmamış teyit talepleri (guarantor rolü, pending) → tıklanınca teyit penceresi açılır.
    val incomingRequests = rows.filter {
        // A guarantor row counts as open only if all four tests pass. A null answered counts as
        // unanswered. For example, a pending row whose expiresAt is one minute ahead and whose
        // answered is null is listed here. The same row with answered == true moves to
        // pastRequests.
        it.role == "guarantor" && it.status == "pending" &&
            it.expiresAt.toEpochMilliseconds() > System.currentTimeMillis() && it.answered != true
    }
    // Buyer rows show this shop's own purchases. Rows with any role other than guarantor or buyer
    // appear in none of the three lists.
    val purchases = rows.filter { it.role == "buyer" }
    // The exact complement of incomingRequests among guarantor rows. Each guarantor row lands in
    // exactly one of the two lists.
    val pastRequests = rows.filter {
        it.role == "guarantor" && (it.status != "pending" ||
            it.expiresAt.toEpochMilliseconds() <= System.currentTimeMillis() || it.answered == true)
    }
    var showHistory by remember { mutableStateOf(false) }

    // The deal list is passed null until the first load finishes, and the open requests followed
    // by the purchases after that.
    SectionTitle("Alım Teyitleri", onClose) {
        // The open requests and this shop's purchases as the first commit's deal list draws its incoming folder
        // (DealListContent2: a request the owner may answer opens the dialog below, a purchase says where it stands).
        DealListInline(PageState.INCOMING, guarantors.value?.let { incomingRequests + purchases }, selected, { selected = it }, busy, viewModel, shop)
        // Only toggles visibility. The past requests are recomputed on every recomposition whether
        // they are shown or not.
        TextButton(onClick = { showHistory = !showHistory }) { Text("Geçmiş") }
        if (showHistory) {
            for (row in pastRequests) {
                showDealRow(row)
            }
        }
    }

    // Copied into a local so the dialog and its coroutines keep the picked deal even after
    // selected is reset to null.
    val deal = selected
    if (deal != null) {
        // Both vote buttons are disabled while busy, so a second vote cannot start before the
        // first has reloaded the deals.
        AlertDialog(
            onDismissRequest = { selected = null },
            confirmButton = {
                TextButton(enabled = !busy, onClick = {
                    scope.launch {
                        // The order of steps matters. busy is set first, then the vote is
                        // submitted, then the deals are reloaded, and only then is the dialog
                        // closed. That way the list never shows the pre-vote state after the
                        // dialog goes away.
                        busy = true
                        // The true argument confirms the purchase. A blank note is sent as null.
                        // The two fresh states are passed only to satisfy the signature and are
                        // not read afterwards.
                        SubmitDealVoteLambda(shop, deal, true, note.ifBlank { null }, viewModel, mutableStateOf(null), mutableStateOf(false))(this)
                        loadDeals(shop, guarantors)
                        busy = false
                        selected = null
                    }
                }) { Text("Teyit et") }
            },
            modifier = Modifier.withDefaultInsets(),
            // The decline (the first commit's SubmitDealVoteLambda: "Teyit edilmedi; alıcıya bildirildi") beside "Vazgeç".
            dismissButton = { androidx.compose.foundation.layout.Row { TextButton(enabled = !busy, onClick = {
                scope.launch {
                    busy = true
                    // The same sequence as the confirm button, but with false, which records a
                    // decline.
                    SubmitDealVoteLambda(shop, deal, false, note.ifBlank { null }, viewModel, mutableStateOf(null), mutableStateOf(false))(this)
                    loadDeals(shop, guarantors)
                    busy = false
                    selected = null
                }
            }) { Text("Reddet") }; TextButton(onClick = { selected = null }) { Text("Vazgeç") } } },
            title = { Text("Alım Teyidi") },
            text = { OutlinedTextField(value = note, onValueChange = { note = it }) }
        )
    }
}

/**
 * A stateless yes/no dialog that puts both answers in the confirm slot. onAnswer(false) declines,
 * onAnswer(true) accepts, and dismissing calls only onDismiss. isJoint changes only the question
 * text.
 */
@Composable
fun showConfirmGuarantee(
    name: String, isJoint: Boolean,
    onDismiss: () -> Unit, onAnswer: (Boolean) -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Row {
                TextButton(onClick = { onAnswer(false) }) { Text("Hayır, reddet") }
                TextButton(onClick = { onAnswer(true) }) { Text("Evet, alsın") }
            }
        },
        title = { Text(name) },
        text = {
            Text(
                if (isJoint) "$name ile karşılıklı kefil olunsun mu?"
                else "$name için kefil olunsun mu?"
            )
        }
    )
}

/** "+ Kefil ekle": işletme arar, seçilen işletmenin kefillik durumunu gösterir. */
@Composable
fun showAddGuarantorDialog(viewModel: ShopViewModel, onDismiss: () -> Unit) {
    // Reads the shop straight from the state without a cast, so it works with any state type that
    // exposes a shop.
    val shop = viewModel.stateFlow.collectAsState().value.shop ?: return
    val scope = rememberCoroutineScope()
    var pendingName by remember { mutableStateOf("") }
    var guarantors by remember { mutableStateOf<List<NetworkDirectoryShop>>(emptyList()) }
    var selected by remember { mutableStateOf<NetworkDirectoryShop?>(null) }

    // Keyed on the query, so each keystroke starts a new search and cancels the one still running.
    // An empty query is searched as well, as soon as the dialog opens.
    LaunchedEffect(pendingName) { guarantors = NetworkRepository.instance.searchShops(shop.id, pendingName) }

    SectionTitle("Kefil Ekle", onDismiss) {
        OutlinedTextField(value = pendingName, onValueChange = { pendingName = it })
        for (item in guarantors) {
            TextButton(onClick = { selected = item }) { Text(item.name) }
        }
        // The chosen shop's relation panel is drawn inline under the results. Picking another shop
        // reloads it through that panel's LaunchedEffect(target.id).
        selected?.let { showGuaranteeRequest(it, viewModel) }
    }
}

/**
 * Shows this shop's relation with target and offers exactly one action based on it. An incoming
 * request is answered, an existing relation is removed, and otherwise a request is sent. Each
 * action reloads the relation set through launchGuaranteeRequest.
 */
@Composable
fun showGuaranteeRequest(target: NetworkDirectoryShop, viewModel: ShopViewModel) {
    val name = target.name
    val shop = viewModel.stateFlow.collectAsState().value.shop ?: return
    val scope = rememberCoroutineScope()
    // Holds the relation names this shop has with target, taken from the full guarantor list and
    // filtered by target id.
    val relations = remember { mutableStateOf<Set<String>>(emptySet()) }
    val loaded = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    var showRequest by remember { mutableStateOf(false) }
    var showAdd by remember { mutableStateOf(false) }
    var showRemove by remember { mutableStateOf(false) }

    // Bu işletmeyle olan mevcut kefillik ilişkisi
    val current = listOf("mutual", "guarantor", "guaranteeing").firstOrNull { it in relations.value }

    // The first branch found in "mutual", "guarantor", "guaranteeing" order becomes current. For
    // example, {"guarantor", "guaranteeing"} gives "guarantor".
    LaunchedEffect(target.id) { loadGuarantorNames(shop, target, relations, loaded) }

    Column {
        SectionTitle("Kefillik", Modifier.padding(start = 0.dp))
        SectionBody {
            // Nothing is offered until loadGuarantorNames has filled relations and set loaded. An
            // incoming request takes precedence over an existing relation.
            if (loaded.value) {
                when {
                    "incoming" in relations.value ->
                        TextButton(enabled = !busy.value, onClick = { showAdd = true }) { Text("Yanıtla") }
                    current != null ->
                        TextButton(enabled = !busy.value, onClick = { showRemove = true }) { GuarantorRemoveContent(GuarantorRow(current, target.id, name), 1).invoke() }
                    else ->
                        TextButton(enabled = !busy.value, onClick = { showRequest = true }) { Text("Kefil ol") }
                }
            }
        }
        // The hint looks only at "incoming" and "guarantor". The second branch is reached only
        // when an incoming request exists and target already guarantees this shop.
        HintText(
            when {
                "incoming" !in relations.value -> "Kefilleriniz, sizden alım yapanlara teyit verir; kefil olduğunuz işletmeden alım yapılırken de size teyit sorulur. Sadece tanıdığınız işletmelerle kefil olun."
                "guarantor" in relations.value -> "$name zaten size kefil. Kabul ederseniz karşılıklı kefil olursunuz."
                else -> "$name kefil olmanızı istiyor. Karşılıklı ya da sadece siz kefil olarak kabul edebilirsiniz."
            }
        )
    }

    if (showAdd) {
        showConfirmGuarantee(target.name, "guarantor" in relations.value, { showAdd = false }) { confirmed ->
            showAdd = false
            launchGuaranteeRequest(scope, viewModel, busy, shop, target, relations, loaded) {
                // A refusal maps to DECLINE. An acceptance maps to MUTUAL when target is already
                // this shop's guarantor, and to ACCEPT otherwise.
                GuarantorDecisionHandler(shop, GuarantorRow("incoming", target.id, name), if (!confirmed) GuarantorDecision.DECLINE else if ("guarantor" in relations.value) GuarantorDecision.MUTUAL else GuarantorDecision.ACCEPT, viewModel).decide()
            }
        }
    }
    // Also requires current, so the dialog disappears on its own if a reload leaves no relation to
    // remove.
    if (showRemove && current != null) {
        AlertDialog(
            onDismissRequest = { showRemove = false },
            confirmButton = {
                TextButton(onClick = {
                    showRemove = false
                    launchGuaranteeRequest(scope, viewModel, busy, shop, target, relations, loaded) {
                        // Removes exactly the relation kind chosen as current, not every relation
                        // with target.
                        NetworkRepository.instance.removeGuarantee(shop.id, target.id, current)
                    }
                }) { Text("Kaldır") }
            },
            modifier = Modifier.withDefaultInsets(),
            dismissButton = { TextButton(onClick = { showRemove = false }) { Text("Vazgeç") } },
            title = { GuarantorRemoveContent(GuarantorRow(current, target.id, name), 2).invoke() },
            text = { GuarantorRemoveContent(GuarantorRow(current, target.id, name), 3).invoke() }
        )
    }
    if (showRequest) {
        AlertDialog(
            onDismissRequest = { showRequest = false },
            confirmButton = {
                TextButton(onClick = {
                    showRequest = false
                    launchGuaranteeRequest(scope, viewModel, busy, shop, target, relations, loaded) {
                        // coroutineScope gives the invite sender a scope that belongs to this job.
                        // The job, and therefore the relation reload, waits for anything the
                        // sender launches in it.
                        kotlinx.coroutines.coroutineScope {
                            // The candidate carries "incoming" only when target has already asked;
                            // otherwise its relation is null. The three fresh states only fill the
                            // sender's parameters.
                            GuarantorInviteSender(GuarantorCandidate(target.id, name, relation = if ("incoming" in relations.value) "incoming" else null), shop, viewModel, mutableStateOf(null), mutableStateOf(""), mutableStateOf(emptyList()))(this)
                        }
                    }
                }) { Text("Gönder") }
            },
            modifier = Modifier.withDefaultInsets(),
            dismissButton = { TextButton(onClick = { showRequest = false }) { Text("Vazgeç") } },
            title = { Text(target.name) },
            text = { ConfirmDialogLambda(target.toShop(), 0).invoke(currentComposer, 0) }
        )
    }
}

/** [launchGuaranteeRequest] as ActionTask's kind 2 runs it on a network shop's page: the guarantor removal, then the relations with [target] reloaded. */
fun launchGuaranteeRequest(
    scope: CoroutineScope, viewModel: ShopViewModel,
    loading: MutableState<Boolean>, shop: pro.elde.app.core.Shop, target: NetworkShop,
    relations: MutableState<Set<String>>, loaded: MutableState<Boolean>, action: RemoveGuarantorCoroutine,
): Job = launchGuaranteeRequest(scope, viewModel, loading, shop, NetworkDirectoryShop(target.id, target.name), relations, loaded) { action.remove() }

/** [launchGuaranteeRequest] as ShopTaskLambda's kind 2 runs it on a network shop's page: [action] (the guarantee request), then the relations with [target] reloaded. */
fun launchGuaranteeRequest(
    scope: CoroutineScope, viewModel: ShopViewModel,
    loading: MutableState<Boolean>, shop: pro.elde.app.core.Shop, target: NetworkShop,
    relations: MutableState<Set<String>>, loaded: MutableState<Boolean>, action: suspend () -> Unit,
): Job = launchGuaranteeRequest(scope, viewModel, loading, shop, NetworkDirectoryShop(target.id, target.name), relations, loaded, action)

/**
 * If action throws, the reload is skipped, the flag is still cleared in finally and the exception
 * goes to scope. The relations then keep their earlier values.
 */
private fun launchGuaranteeRequest(
    scope: CoroutineScope, viewModel: ShopViewModel,
    loading: MutableState<Boolean>, shop: pro.elde.app.core.Shop, target: NetworkDirectoryShop,
    relations: MutableState<Set<String>>, loaded: MutableState<Boolean>, action: suspend () -> Unit
): Job = scope.launch {
    // İşlemden sonra bu işletmeyle olan ilişkiler yeniden yüklenir.
    loading.value = true
    try {
        action()
        loadGuarantorNames(shop, target, relations, loaded)
    } finally {
        loading.value = false
    }
}

/**
 * This shop's guarantor overview. It shows a count, the rows grouped by relation, any pending own
 * requests, and add, answer and remove flows. Each flow reloads the full list through
 * launchGuarantorJob or its own task.
 */
@Composable
fun showGuarantorList(viewModel: ShopViewModel, onClose: () -> Unit) {
    val shop = viewModel.stateFlow.collectAsState().value.shop ?: return
    val scope = rememberCoroutineScope()
    val guarantors = remember { mutableStateOf<List<GuarantorRow>?>(null) }
    var showAdd by remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    var removing by remember { mutableStateOf<GuarantorRow?>(null) }

    // Keyed on showAdd as well, so the list is fetched on first show and again each time the add
    // dialog closes. It is skipped while the dialog is open.
    LaunchedEffect(shop.id, showAdd) {
        if (!showAdd) fetchGuarantors(shop, guarantors)
    }
    var answering by remember { mutableStateOf<GuarantorRow?>(null) }

    val rows = guarantors.value ?: emptyList()
    // Rows that are only incoming or outgoing requests do not count, so the empty message still
    // appears for them.
    val hasAny = rows.any { s -> s.relation() in setOf("mutual", "guarantor", "guaranteeing") }
    // Only mutual and guaranteeing rows add to the total, and a null count adds 0. For example,
    // mutual 3, guaranteeing null and guarantor 5 gives 3.
    val total = rows.filter { s -> s.relation() in setOf("mutual", "guaranteeing") }.sumOf { it.count ?: 0 }
    var expanded by remember { mutableStateOf(true) }
    // The removal asked from a row's menu (the first commit's GuarantorCardContent): the row, null when none.
    val removeAsked = remember { mutableStateOf<Any?>(null) }

    SectionTitle("Kefiller", onClose) {
        if (!hasAny) {
            showEmptyMessage(Icons.Outlined.Info, "Henüz kefiliniz yok.")
        }
        if (total > 0) {
            Text("$total")
        }
        TextButton(onClick = { expanded = !expanded }) { Text("Tümü") }
        // Starts expanded. Collapsing hides only this block of rows, not the relation sections
        // below it.
        if (expanded) {
            for (row in filterGuarantorsByRole("incoming", rows)) {
                showInfoRow(row.name, row.subtitle, null, Modifier)
                if (row.relation() == "incoming") {
                    TextButton(enabled = !busy.value, onClick = { answering = row }) { Text("Yanıtla") }
                } else {
                    TextButton(enabled = !busy.value, onClick = { removing = row }) { Text("Kaldır") }
                }
            }
        }
        // The first commit's sections (ReturnListBuilder's): each relation's rows with their district, network sales and,
        // for the owner, the removal menu.
        for ((reason, label) in listOf("mutual" to "Karşılıklı kefiller", "guarantor" to "Size kefil olanlar", "guaranteeing" to "Kefil olduklarınız")) {
            // A section heading is drawn only when that relation has rows, so empty relations
            // leave no heading behind.
            if (filterGuarantorsByRole(reason, rows).isNotEmpty()) {
                Text(label, style = MaterialTheme.typography.titleSmall)
                @Suppress("UNCHECKED_CAST")
                GuarantorCardContent(reason, rows, shop, busy, removeAsked as MutableState<Boolean>, 1).invoke(this, currentComposer, 0)
            }
        }
        // One's own requests still unanswered, last as the twin's list has them (ReturnListBuilder's GuarantorRowsContent:
        // "Bekliyor" and the owner's "Geri çek", which withdraws the request and loads the list again).
        if (filterGuarantorsByRole("outgoing", rows).isNotEmpty()) GuarantorRowsContent(rows, shop, scope, viewModel, busy, guarantors, 1)(InlineItemScope)
        // Only sets showAdd. The dialog is drawn below the section, and closing it triggers the
        // refetch keyed on showAdd.
        TextButton(onClick = { showAdd = true }) { Text("+ Kefil ekle") }
    }

    (removeAsked.value as? GuarantorRow)?.let { row ->
        // The first commit's removal texts (GuarantorRemoveContent) and job (ShopActionTask kind 2: GuarantorRemover,
        // "X kefilliğinden çekildiniz" / "X ile kefillik kaldırıldı").
        AlertDialog(
            onDismissRequest = { removeAsked.value = null },
            confirmButton = {
                TextButton(onClick = { app.ui.screens.ShopActionTask(removeAsked, busy, guarantors, scope, viewModel, shop, row).invoke() }) {
                    // Row texts come from GuarantorRemoveContent. Kind 1 is used for the button
                    // label, 2 for the title and 3 for the body, as in the relation panel.
                    GuarantorRemoveContent(row, 1).invoke()
                }
            },
            modifier = Modifier.withDefaultInsets(),
            dismissButton = { TextButton(onClick = { removeAsked.value = null }) { Text("Vazgeç") } },
            title = { GuarantorRemoveContent(row, 2).invoke() },
            text = { GuarantorRemoveContent(row, 3).invoke() },
        )
    }

    // Closing the dialog resets showAdd, which in turn refreshes the list through the
    // LaunchedEffect above.
    if (showAdd) {
        showAddGuarantorDialog(viewModel) { showAdd = false }
    }
    val answer = answering
    if (answer != null) {
        // Bu işletme zaten size kefilse kabul karşılıklı kefillik olur.
        val isJoint = filterByRelation("guarantor", rows).any { it.shopId == answer.shopId }
        // Clears answering before launching, so the dialog closes right away while busy disables
        // the row buttons.
        showConfirmGuarantee(answer.name, isJoint, { answering = null }) { confirmed ->
            answering = null
            launchGuarantorJob(scope, viewModel, busy, shop, guarantors) {
                // Uses the same mapping as the relation panel: a refusal gives DECLINE, and an
                // acceptance gives MUTUAL or ACCEPT depending on isJoint.
                GuarantorDecisionHandler(shop, answer, if (!confirmed) GuarantorDecision.DECLINE else if (isJoint) GuarantorDecision.MUTUAL else GuarantorDecision.ACCEPT, viewModel).decide()
            }
        }
    }
    val remove = removing
    if (remove != null) {
        AlertDialog(
            onDismissRequest = { removing = null },
            confirmButton = {
                TextButton(onClick = {
                    removing = null
                    launchGuarantorJob(scope, viewModel, busy, shop, guarantors) {
                        // The relation passed is the row's own, so removal targets that row's kind
                        // only.
                        NetworkRepository.instance.removeGuarantee(shop.id, remove.shopId, remove.relation())
                    }
                }) { Text("Kaldır") }
            },
            modifier = Modifier.withDefaultInsets(),
            dismissButton = { TextButton(onClick = { removing = null }) { Text("Vazgeç") } },
            title = { Text(remove.name) },
            text = { Text(remove.relation()) }
        )
    }
}

/**
 * Works like the private launchGuaranteeRequest but reloads the whole guarantor list instead of
 * one shop's relation set. When action throws, the list is not refetched, and the flag is still
 * cleared.
 */
internal fun launchGuarantorJob(
    scope: CoroutineScope, viewModel: ShopViewModel,
    loading: MutableState<Boolean>, shop: pro.elde.app.core.Shop,
    guarantors: MutableState<List<GuarantorRow>?>, action: suspend () -> Unit
): Job = scope.launch {
    loading.value = true
    try {
        action()
        fetchGuarantors(shop, guarantors)
    } finally {
        loading.value = false
    }
}

/** Kefilleri rolüne göre süzer. */
internal fun filterByRelation(role: String, list: List<GuarantorRow>): ArrayList<GuarantorRow> {
    // Keeps the input order and uses exact string equality on the relation. An empty input or no
    // matches gives an empty list.
    val result = ArrayList<GuarantorRow>()
    for (s in list) {
        if (s.relation() == role) result.add(s)
    }
    return result
}

/**
 * Avatar and text use the same label. The second line is drawn only when value is non-null, so an
 * empty string still takes up a line.
 */
@Composable
@JvmName("InfoText") // the name ActionHandler, a compiled caller, gives it
internal fun showInfoRow(label: String, value: String?, extra: String?, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        ShopAvatar(label, extra, 36)
        Spacer(Modifier.width(10.dp))
        Column {
            Text(label, fontWeight = FontWeight.SemiBold)
            if (value != null) {
                Text(
                    value,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * A guarantor row's lines by their GuarantorRow names (GuarantorCardContent): [title] with its avatar, and
 * [subtitle] and [detail] under it, the detail left out when it repeats the subtitle.
 */
@Composable
@JvmName("showGuarantorInfoRow")
internal fun showInfoRow(title: String, subtitle: String?, detail: Any?, modifier: Modifier) =
    showInfoRow(title, listOfNotNull(subtitle, detail?.toString()).distinct().joinToString(" · ").ifEmpty { null }, null, modifier)

/**
 * Replaces the whole list in a single assignment, so readers see either the old list or the new
 * one and never a partial result.
 */
internal suspend fun fetchGuarantors(shop: pro.elde.app.core.Shop, guarantors: MutableState<List<GuarantorRow>?>) {
    guarantors.value = NetworkRepository.instance.guarantorsOf(shop.id)
}

/**
 * Fetches this shop's full guarantor list and keeps only the rows for target. Duplicate relations
 * collapse into the set. The flag passed in as loading is set to true only after names is filled,
 * so callers never see it set while names is still empty.
 */
internal suspend fun loadGuarantorNames(shop: pro.elde.app.core.Shop, target: NetworkDirectoryShop, names: MutableState<Set<String>>, loading: MutableState<Boolean>) {
    val all = NetworkRepository.instance.guarantorsOf(shop.id)
    // Bu işletmeyle olan ilişki türleri
    val rows = all.filter { it.shopId == target.id }
    names.value = rows.map { it.relation() }.toSet()
    loading.value = true
}

/**
 * Replaces the list with this shop's deals. Filtering by role and status is done by the caller.
 */
internal suspend fun loadDeals(shop: pro.elde.app.core.Shop, ists: MutableState<List<DealRow>?>) {
    ists.value = NetworkRepository.instance.dealsOf(shop.id)
}

/**
 * Draws the icon without a content description, so screen readers announce only the text.
 */
@Composable
private fun showEmptyMessage(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = AccentColor)
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
