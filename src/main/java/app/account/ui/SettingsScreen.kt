/*
 * Holds every state the account screen's cards share and builds SettingsScreenLambda from them.
 * That lambda is drawn full screen inside a Dialog. The cards change these states, and the blocks
 * below react by opening a sheet or a confirmation dialog. Sign-out and account deletion both end
 * the same way: they clear the notification repository, sign the session out and close the screen.
 * The notification sheet loads the prefs only once and keeps them in `prefs` for later openings.
 */
package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.notifications.NotificationRepository
import app.shop.IntakeUiState
import app.functions.Callback
import app.shop.ui3.SalesReportType
import app.ui.FormDialog
import app.ui.SectionCard
import app.ui.SectionTitle
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.account.NotificationPrefs

/**
 * The account screen, full screen over the shell: the first commit's compiled form ([SettingsScreenLambda], case 0) with
 * the states its cards share, and the sheets and dialogs those states open (the shop's info and team, the notification
 * settings, sign-out, deleting the account or, for an owner, the shop).
 */
@Composable
fun SettingsScreen(session: ShopViewModel, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val shared by session.stateFlow.collectAsState()
    val account = remember { mutableStateOf(shared) }
    // Writing the state on every recomposition keeps `account` in step with the flow, and the
    // lambda built once still reads the latest value through this same object.
    account.value = shared
    val profileName = remember { mutableStateOf<String?>(null) }
    // The sheet is named by text, and only "profile", "team" and "notifications" open anything;
    // null or any other value shows none.
    val sheet = remember { mutableStateOf<String?>(null) }
    // The prefs stay null until the notification sheet loads them, and after that a reopened sheet
    // skips loading.
    val prefs = remember { mutableStateOf<NotificationPrefs?>(null) }
    // While an export runs, this holds its report type, and DataCardLambda disables its rows on
    // that basis.
    val exporting = remember { mutableStateOf<SalesReportType?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val priceVisible = remember { mutableStateOf<Boolean?>(null) }
    val askSignOut = remember { mutableStateOf(false) }
    val askDelete = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    // Keyed on Unit, the profile load runs once each time the screen enters composition.
    LaunchedEffect(Unit) { profileName.value = app.branches.ui.ShopSections.loadProfile() }
    // A missing shop gives an empty name.
    val shopName = shared.shop?.name ?: ""
    // The lambda is rebuilt only when the shop name changes; every other value reaches it through
    // the MutableState objects passed in.
    val screen = remember(shopName) {
        SettingsScreenLambda(onClose, session, profileName, shopName, account, sheet, prefs, scope, context, exporting, message,
            priceVisible, askSignOut, askDelete, deleting)
    }
    // Turning off the platform width lets the dialog cover the whole screen, and back or dismiss
    // closes it through `onClose`.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The opaque background hides the shell behind the dialog.
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) { x0.content(screen)() }
        // These sheets are drawn after the box, so they appear on top of the screen; closing the
        // profile sheet also refreshes the session.
        when (sheet.value) {
            "profile" -> app.ui.ShopInfo(session) { sheet.value = null; session.refresh() }
            "team" -> app.ui.showTeamSheet(session) { sheet.value = null }
            "notifications" -> NotificationSettingsSheet(session, prefs, account) { sheet.value = null }
        }
        // Confirming clears notifications first, then signs out, then closes the screen.
        if (askSignOut.value) {
            AlertDialog(
                onDismissRequest = { askSignOut.value = false },
                title = { Text("Çıkış yapılsın mı?") },
                confirmButton = { TextButton(onClick = { askSignOut.value = false; NotificationRepository.clear(); session.signOut(); onClose() }) { Text("Çıkış yap") } },
                dismissButton = { TextButton(onClick = { askSignOut.value = false }) { Text("Vazgeç") } },
            )
        }
        if (askDelete.value) {
            // A shop without an owner flag (null) is treated as not owned, so it gets the
            // account-only title.
            val owner = shared.shop?.isOwner == true
            // While a delete runs, dismissing is ignored and both buttons are disabled, so the
            // dialog stays until it finishes.
            AlertDialog(
                onDismissRequest = { if (!deleting.value) askDelete.value = false },
                title = { Text(if (owner) "İşletme ve hesap silinsin mi?" else "Hesabınız silinsin mi?") },
                text = { SettingsScreenContent(0, account) },
                confirmButton = {
                    // AccountCallback's kind 0: the question closed, the account deleted (ReasonLabelsKt), then signed out.
                    TextButton(enabled = !deleting.value, onClick = {
                        AccountCallback(scope, askDelete, Callback { NotificationRepository.clear(); session.signOut(); onClose() }, deleting, message, 0)()
                    }) { Text("Sil", color = MaterialTheme.colorScheme.error) }
                },
                dismissButton = { TextButton(enabled = !deleting.value, onClick = { askDelete.value = false }) { Text("Vazgeç") } },
            )
        }
    }
}

/** The notification settings: the team's events, the network's (for a shop in the network) and, for an app admin, the network's management. */
@Composable
private fun NotificationSettingsSheet(session: ShopViewModel, prefs: MutableState<NotificationPrefs?>, account: MutableState<IntakeUiState>, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val admin = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // The admin check runs after the load attempt whether that attempt succeeded or failed.
    LaunchedEffect(Unit) {
        if (prefs.value == null) {
            runCatching { NotificationRepository.loadPrefs() }
                .onSuccess { prefs.value = it }.onFailure { error.value = accessories.dialogs.ErrorFormatter.formatError(it) }
        }
        checkAdminState(admin)
    }
    FormDialog("Bildirimler", onClose) {
        val p = prefs.value
        // Loaded prefs take precedence, then a load error, and otherwise a spinner shows while
        // loading.
        when {
            p != null -> {
                SectionTitle("Ekip")
                // Kinds 0, 1 and 2 select the team, network and management sections, and all of
                // them share `prefs` for updates.
                SectionCard { x0.content(NotificationSettingsContent(p, scope, session, prefs, 0))() }
                // A missing or null network flag hides the network section.
                if (account.value.shop?.networkEnabled == true) {
                    SectionTitle("İşletme Ağı")
                    SectionCard { x0.content(NotificationSettingsContent(p, scope, session, prefs, 1))() }
                }
                // The management section appears only after checkAdminState has set `admin`, which
                // starts out false.
                if (admin.value) {
                    SectionTitle("Yönetim")
                    SectionCard { x0.content(NotificationSettingsContent(p, scope, session, prefs, 2))() }
                }
            }
            // The load error is shown in the error colour in place of the sections.
            error.value != null -> app.ui.SectionBody(error.value!!, MaterialTheme.colorScheme.error)
            else -> CircularProgressIndicator()
        }
    }
}
