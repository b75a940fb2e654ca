/*
 * Team management screens for one shop: a team sheet lists members, their code logins and open
 * invites, and opens dialogs for adding, inspecting, re-coding and removing members. showTeamSheet
 * keeps every list, flag and open dialog in remembered MutableState holders and passes them to
 * loadTeamData, which fills them from the backend. Member actions run through launchTeamAction,
 * which runs the change, then reloads the same holders, or only sets the error if the change
 * throws. Each dialog is driven by a nullable holder: setting it to a member shows the dialog, and
 * setting it to null closes it.
 */
@file:JvmName("TeamScreens")

package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.SupabaseClients as Backend
import accessories.dialogs.errorMessage
import app.shop.MemberRole as Role
import app.shop.ui.TeamContentLambda
import app.shop.ui3.InviteCardsItem
import app.shop.ui2.NetworkRequestAction
import app.shop.ui3.RefundSectionItem
import app.shop.ui3.RemoveMemberAction
import app.shop.ui3.ShopComposables
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.settings.CodeLogin
import pro.elde.app.features.settings.Invite
import pro.elde.app.features.settings.TeamMember

/**
 * Ekip yönetimi ekranları (`shop_team`, `shop_team_logins`, `shop_invites`).
 */

// ---- Ekip arkadaşı ekle (kodlu) ----

@Composable
fun addMemberSheet(vm: ShopViewModel, onClose: () -> Unit) {
    val state by vm.stateFlow.collectAsState()
    // With no shop in the state, the composable returns before remembering anything and shows
    // nothing.
    val shop = state.shop ?: return
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val name = remember { mutableStateOf("") }
    val role = remember { mutableStateOf(Role.STAFF) }
    val codeLogin = remember { mutableStateOf(true) }
    val code = remember { mutableStateOf<String?>(null) }
    val invite = remember { mutableStateOf<Invite?>(null) }
    val working = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // The first commit's fuller form of this sheet (TeamContentLambda, kind 2): the role (SegmentedChoiceLambda kind 1)
    // with its hint and the owner warning, for staff the login way (kind 2: "Giriş kodu" / "Kendi hesabıyla"), then
    // the staff code or the invite. Its choices are fixed while a code is being made and once one is shown.
    val locked = working.value || code.value != null || invite.value != null
    // The form gets the same holders this function reads. When it sets working, code or invite,
    // the next recomposition recomputes locked from them.
    val form = TeamContentLambda(locked, working, role, codeLogin, scope, shop, code, name, error, invite, context)
    // scroll = false leaves any scrolling to the form's own content.
    AppDialog("Ekip Arkada\u015f\u0131 Ekle", onClose, scroll = false) { B0.s_2.content1<ColumnScope>(form)(this) }
}

// ---- Ekip üyesi detay ----

@Composable
fun showMemberDetails(vm: ShopViewModel, member: TeamMember, onClose: () -> Unit) {
    val state by vm.stateFlow.collectAsState()
    val shop = state.shop ?: return
    val scope = rememberCoroutineScope()
    var permissions by remember { mutableStateOf(emptySet<String>()) }
    var working by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    // Keyed on member.id, so the permissions load again only when a different member is shown.
    // Until memberPermissions returns, the set is empty and no permission lines are listed.
    LaunchedEffect(member.id) { permissions = memberPermissions(shop, member) }

    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(enabled = !working, onClick = {
                scope.launch {
                    working = true
                    // The dialog closes only after a successful save. On failure it stays open
                    // with the message, and finally re-enables the button in both cases.
                    try {
                        vm.saveMemberPermissions(shop, member, permissions)
                        onClose()
                    } catch (e: Exception) {
                        error = errorMessage(e)
                    } finally {
                        working = false
                    }
                }
            }) { Text("Kaydet") }
        },
        modifier = Modifier.dialogWidth(),
        dismissButton = { TextButton(onClick = onClose) { Text("Vazge\u00e7") } },
        title = { Text(member.name) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(member.role.label)
                permissions.forEach { Text(it) }
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

// ---- Kod satırı ----

@Composable
fun shopCodeRow(code: String, name: String, shopName: String) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 8 karakterlik kodlar okunurluk için ortadan bölünür.
        val formatted = if (code.length == 8) "${code.take(4)}-${code.drop(4)}" else code
        // The dash is only for display. Share and Copy below get the raw code, so AB12CD34 shows
        // as AB12-CD34 but is copied as AB12CD34.
        Text(
            formatted,
            Modifier.padding(vertical = 6.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 32.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Monospace,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The weights split the row 1.4 to 1, giving Share about 58% of the width and Copy
            // about 42%.
            Button(onClick = { shareCode(context, code, name, shopName) }, modifier = Modifier.weight(1.4f)) {
                Text("Payla\u015f")
            }
            OutlinedButton(onClick = { copyToClipboard(context, code) }, modifier = Modifier.weight(1f)) {
                Text("Kopyala")
            }
        }
    }
}

// ---- Ekip ekranı (liste) ----

@Composable
fun showTeamSheet(vm: ShopViewModel, onClose: () -> Unit) {
    val state by vm.stateFlow.collectAsState()
    val shop = state.shop ?: return
    val shopId = shop.shopId
    val scope = rememberCoroutineScope()
    // Used below so that a user's own row is not clickable and cannot open the action menu on
    // themselves.
    val userId = Backend.currentUserId()
    val members = remember { mutableStateOf(emptyList<TeamMember>()) }
    val invites = remember { mutableStateOf(emptyList<Invite>()) }
    val logins = remember { mutableStateOf(emptyMap<String, String>()) }
    val loaded = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val showInvite = remember { mutableStateOf(false) }
    // Seçilen üye için işlem menüsü.
    val selectedMember = remember { mutableStateOf<TeamMember?>(null) }
    val resetMember = remember { mutableStateOf<TeamMember?>(null) }
    val removeMember = remember { mutableStateOf<TeamMember?>(null) }
    val revealedCode = remember { mutableStateOf<Pair<TeamMember, String>?>(null) }
    val detailMember = remember { mutableStateOf<TeamMember?>(null) }
    // These holders are keyed on shopId, so they start again from the shop's fields when another
    // shop is shown. For the same shop they keep their own values instead of following later state
    // emissions.
    val shopName = remember(shopId) { mutableStateOf(shop.name) }
    val memberLimit = remember(shopId) { mutableIntStateOf(shop.memberLimit) }
    // Staff returns and the return window (shops.staff_can_return, return_window_days), saved as they change.
    val staffReturns = remember(shopId) { mutableStateOf(shop.staffCanReturn) }
    val returnDays = remember(shopId) { mutableIntStateOf(shop.returnWindowDays) }
    val postgrest = Backend.client.postgrest

    // The load runs once per shopId. A change of shop cancels the running load and starts a new
    // one for the new shop.
    LaunchedEffect(shopId) { loadTeamData(postgrest, shop, members, logins, invites, error, loaded) }

    FormSheet("Ekip", onClose, {
        // Only owners get the button that opens the add sheet.
        if (shop.isOwner) TextButton(onClick = { showInvite.value = true }) { Text("Ekle") }
    }) {
        Text(shopName.value, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 20.dp))
        // Shows loaded members against the limit, for example "3 / 5". Before the first load
        // finishes it reads "0 / 5".
        Text("${members.value.size} / ${memberLimit.intValue}", modifier = Modifier.padding(horizontal = 20.dp))
        // loadTeamData sets loaded to true after both success and failure, but never back to
        // false. The spinner therefore shows only until the first load ends, and later reloads
        // keep the list visible.
        if (!loaded.value) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 20.dp)) }
        // Caps the lazy list at 680dp high within the sheet.
        LazyColumn(Modifier.heightIn(max = 680.dp).fillMaxWidth()) {
            // Owners see the staff return settings above the members. RefundSectionItem gets the
            // remembered staffReturns and returnDays holders.
            if (shop.isOwner) {
                item { ShopComposables.employeePermissionsHeader(this) }
                item { RefundSectionItem(staffReturns, scope, shop, returnDays, error, vm) }
                item { ShopComposables.returnInfoItem(this) }
            }
            // The empty-team text waits for loaded, so it does not flash while the first request
            // is still running.
            if (loaded.value && members.value.isEmpty()) item { Text("Hen\u00fcz ekip \u00fcyesi yok.") }
            // Rows are keyed by member id so they keep their identity across reloads. LazyColumn
            // requires keys to be unique, so two members with the same id would fail here.
            items(members.value, key = { it.id }) { member ->
                Row(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = shop.isOwner && member.id != userId) { selectedMember.value = member }
                        .padding(horizontal = 20.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(member.name, Modifier.weight(1f))
                    Text(member.role.label, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            // The open invites: the first commit's cards (InviteCardsContent), whose "İptal" revokes through
            // RevokeInviteAction and reloads the team data (members, logins, invites, error, loaded).
            if (invites.value.isNotEmpty()) item {
                @Suppress("UNCHECKED_CAST")
                InviteCardsItem(
                    invites, shop, scope, postgrest, members as MutableState<Boolean>, logins as MutableState<Boolean>,
                    error as MutableState<Boolean>, loaded,
                )
            }
        }
    }

    // Each menu option clears selectedMember before setting its own holder, so the menu closes as
    // the next dialog opens. confirmButton is empty, so Close is the menu's only button.
    val selected = selectedMember.value
    if (selected != null) {
        AlertDialog(
            onDismissRequest = { selectedMember.value = null },
            confirmButton = {},
            modifier = Modifier.dialogWidth(),
            dismissButton = { TextButton(onClick = { selectedMember.value = null }) { Text("Kapat") } },
            title = { Text(selected.name) },
            text = {
                Column {
                    TextButton(onClick = { selectedMember.value = null; detailMember.value = selected }) {
                        Text("Ayr\u0131nt\u0131lar")
                    }
                    // This option appears only when logins has a code for the member. That map is
                    // filled only for owners and is empty if the logins request failed.
                    logins.value[selected.id]?.let { code ->
                        TextButton(onClick = { selectedMember.value = null; revealedCode.value = selected to code }) {
                            Text("Giri\u015f kodunu g\u00f6ster")
                        }
                    }
                    TextButton(onClick = { selectedMember.value = null; resetMember.value = selected }) {
                        Text("Yeni giri\u015f kodu")
                    }
                    TextButton(onClick = { selectedMember.value = null; removeMember.value = selected }) {
                        Text("Ekipten \u00e7\u0131kar", color = MaterialTheme.colorScheme.error)
                    }
                }
            },
        )
    }

    // The confirm click clears removeMember first, so the question closes at once. The removal and
    // the reload then run in the background, and a failure shows in the sheet's error text.
    val toRemove = removeMember.value
    if (toRemove != null) {
        AlertDialog(
            onDismissRequest = { removeMember.value = null },
            confirmButton = {
                TextButton(onClick = {
                    removeMember.value = null
                    launchTeamAction(scope, postgrest, shop, members, logins, invites, error, loaded) {
                        // Where the business has more than one branch, the member leaves all of them ("… tüm şubelerden çıkarıldı").
                        RemoveMemberAction(postgrest, vm, vm.hasMultipleShops(), toRemove, shop).remove()
                    }
                }) { Text("\u00c7\u0131kar") }
            },
            dismissButton = { TextButton(onClick = { removeMember.value = null }) { Text("Vazge\u00e7") } },
            title = { Text(toRemove.name) },
            text = { Text("Bu \u00fcye ekipten \u00e7\u0131kar\u0131ls\u0131n m\u0131?") },
        )
    }

    val toReset = resetMember.value
    if (toReset != null) {
        AlertDialog(
            onDismissRequest = { resetMember.value = null },
            confirmButton = {
                // The first commit's click (NetworkRequestAction kind 2): the question closes, LoadTeamMemberAction renews
                // the code and puts the member with it into the "Giriş Kodu" dialog, then the team data reloads.
                TextButton(onClick = {
                    NetworkRequestAction(resetMember, toReset, shop, revealedCode, scope, postgrest, members, logins, invites, error, loaded).invoke()
                }) { Text("Olu\u015ftur") }
            },
            modifier = Modifier.dialogWidth(),
            dismissButton = { TextButton(onClick = { resetMember.value = null }) { Text("Vazge\u00e7") } },
            title = { Text(toReset.name) },
            text = { Text("${toReset.name} i\u00e7in yeni giri\u015f kodu olu\u015fturulsun mu?") },
        )
    }

    val revealed = revealedCode.value
    if (revealed != null) {
        // The pair carries the member with the code, so the code dialog can name the member in the
        // shared text.
        val (member, code) = revealed
        AlertDialog(
            onDismissRequest = { revealedCode.value = null },
            confirmButton = { TextButton(onClick = { revealedCode.value = null }) { Text("Kapat") } },
            modifier = Modifier.dialogWidth(),
            title = { Text("Giri\u015f Kodu") },
            text = { shopCodeRow(code, member.name, shop.name) },
        )
    }

    if (showInvite.value) {
        // Closing the add sheet always reloads the team data, whether or not anything was added,
        // so new invites appear in the list.
        addMemberSheet(vm, onClose = {
            showInvite.value = false
            scope.launch { loadTeamData(postgrest, shop, members, logins, invites, error, loaded) }
        })
    }

    // Closing the details dialog only clears its holder. No reload follows, even after a save.
    detailMember.value?.let { member ->
        showMemberDetails(vm, member, onClose = { detailMember.value = null })
    }
}

// İşlemi çalıştırır, ardından ekip verisini yeniden yükler.
fun launchTeamAction(
    scope: CoroutineScope,
    postgrest: Postgrest,
    shop: Shop,
    members: MutableState<List<TeamMember>>,
    logins: MutableState<Map<String, String>>,
    invites: MutableState<List<Invite>>,
    error: MutableState<String?>,
    loaded: MutableState<Boolean>,
    action: suspend () -> Unit,
): Job = scope.launch {
    // Any exception from the action only sets error and returns. The lists keep their last loaded
    // values, and no reload happens after a failed change.
    try {
        action()
    } catch (e: Exception) {
        error.value = errorMessage(e)
        return@launch
    }
    // The reload handles its own errors and clears error on success, so a message left from an
    // earlier failure disappears.
    loadTeamData(postgrest, shop, members, logins, invites, error, loaded)
}

/** The same with a role change as the action, as ActionLambda2 hands it on. */
fun launchTeamAction(
    scope: CoroutineScope,
    postgrest: Postgrest,
    shop: Shop,
    members: MutableState<List<TeamMember>>,
    logins: MutableState<Map<String, String>>,
    invites: MutableState<List<Invite>>,
    error: MutableState<String?>,
    loaded: MutableState<Boolean>,
    action: app.shop.ui3.MemberRoleUpdater,
): Job = launchTeamAction(scope, postgrest, shop, members, logins, invites, error, loaded) { action.run() }

/**
 * Members are loaded for everyone, but logins and invites only for owners, so for other users
 * those holders keep their earlier values. If a later step throws, the holders already set keep
 * their new values. For example, new members can appear next to the old invites, with error set.
 */
suspend fun loadTeamData(
    postgrest: Postgrest,
    shop: Shop,
    members: MutableState<List<TeamMember>>,
    logins: MutableState<Map<String, String>>,
    invites: MutableState<List<Invite>>,
    error: MutableState<String?>,
    loaded: MutableState<Boolean>,
) {
    try {
        members.value = postgrest.rpc("shop_team", buildJsonObject { put("p_shop", shop.shopId) })
            .decodeList<TeamMember>()
        if (shop.isOwner) {
            // Kod girişleri yüklenemezse liste boş sayılır.
            val codeLogins = runCatching {
                postgrest.rpc("shop_team_logins", buildJsonObject { put("p_shop", shop.shopId) })
                    .decodeList<CodeLogin>()
            }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
            // Builds a map from member id to login code. If one user id appears twice, the later
            // entry wins.
            logins.value = codeLogins.associate { it.userId to it.code }
            // Yalnız kabul edilmemiş, geri çekilmemiş ve süresi dolmamış davetler.
            invites.value = Backend.client.from("shop_invites")
                .select(Columns.raw("id,role,display_name,code,expires_at")) {
                    filter {
                        eq("shop_id", shop.shopId)
                        filter("accepted_at", FilterOperator.IS, null)
                        filter("revoked_at", FilterOperator.IS, null)
                        // Expiry is compared with the device clock's current instant as an
                        // ISO-8601 string. An invite expiring exactly now is already excluded,
                        // because the filter is strictly greater than.
                        filter("expires_at", FilterOperator.GT, Clock.System.now().toString())
                    }
                    // Newest invites come first.
                    order("created_at", Order.DESCENDING)
                }
                .decodeList<Invite>()
        }
        // The error is cleared only when every request in the try block succeeded.
        error.value = null
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled load shows no error and leaves loaded unchanged.
        throw e
    } catch (e: Exception) {
        error.value = errorMessage(e)
    }
    loaded.value = true
}

fun copyToClipboard(context: Context, text: String) {
    // The cast assumes the clipboard system service is available from this context.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The first argument of newPlainText is the clip's label and the second is the copied text, so
    // only the code itself is placed on the clipboard.
    clipboard.setPrimaryClip(ClipData.newPlainText("Tezgah", text))
}
