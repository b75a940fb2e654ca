package app.auth

import accessories.dialogs.toUserMessage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.outlined.PanTool
import androidx.compose.material.icons.outlined.Policy
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.shop.dispatch.LinkAction
import pro.elde.app.core.LegalStatus

/**
 * The gate's screens that ScreenContentLambda's last branch draws, called in compiled form
 * (their arguments, then the composer and its flags): the signed-out screen under the sign-in
 * panel, and the legal consent while documents wait to be accepted. Also the sign-in's error text.
 */
object AuthScreens {
    /** [sendCode] under the name and argument order PairingDeviceLambda (kind 0) calls it by. */
    @Suppress("UNCHECKED_CAST")
    fun submitPhoneIfValid(
        scope: kotlinx.coroutines.CoroutineScope, phoneDigits: androidx.compose.runtime.MutableState<*>, isLoading: androidx.compose.runtime.MutableState<*>,
        errorMessage: androidx.compose.runtime.MutableState<*>, resendTime: androidx.compose.runtime.MutableLongState, currentTime: androidx.compose.runtime.MutableLongState,
        view: android.view.View, codeInput: androidx.compose.runtime.MutableState<*>, isPhoneMode: Boolean, phoneText: androidx.compose.runtime.MutableState<*>,
    ) = sendCode(
        scope, phoneDigits as androidx.compose.runtime.MutableState<String>, isLoading as androidx.compose.runtime.MutableState<Boolean>, view,
        errorMessage as androidx.compose.runtime.MutableState<String?>, isPhoneMode, resendTime, currentTime,
        codeInput as androidx.compose.runtime.MutableState<String>, phoneText as androidx.compose.runtime.MutableState<String?>,
    )

    /** The sign-in prompt of an action that needs an account: "Giriş yap" ([onConfirm], while [enabled]) or "Vazgeç" ([onDismiss]). */
    @JvmStatic
    @Composable
    fun AuthDialog(enabled: Boolean, onConfirm: () -> Any?, onDismiss: () -> Any? = {}) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onConfirm() }, enabled = enabled) { Text("Giriş yap") } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text("Vazgeç") } },
            title = { Text("Giriş gerekli") },
            text = { Text("Bu işlem için hesabınızla giriş yapın.") },
        )
    }

    @JvmStatic
    fun SignedOutScreen(changed: Int, composer: Composer) = compose(composer) { SignedOut() }

    @JvmStatic
    fun LegalScreen(status: LegalStatus, onAccept: () -> Unit, onSignOut: () -> Unit, composer: Composer, changed: Int) =
        compose(composer) { Legal(status, onAccept, onSignOut) }

    /** The name the Google account gave at sign-in, if any: the shop setup's "Siz" field starts with it. */
    @JvmStatic
    fun readFlag(): String? = displayName

    /** Whether a flag's state is on (SegmentedChoiceLambda shows its spinner while the submit's busy state is). */
    @JvmStatic
    fun readFlag(state: androidx.compose.runtime.MutableState<*>): Boolean = state.value == true

    /**
     * A code entry's submit (PairingCodeLambda): checks the 6-digit code typed for the number in [phoneText]
     * (verifyCode), a running check or a shorter code leaving it be.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun submitCodeIfValid(
        scope: kotlinx.coroutines.CoroutineScope, phoneText: androidx.compose.runtime.MutableState<*>, codeInput: androidx.compose.runtime.MutableState<*>,
        isLoading: androidx.compose.runtime.MutableState<*>, isPhoneMode: Boolean, onDismiss: () -> Unit, view: android.view.View,
        errorMessage: androidx.compose.runtime.MutableState<*>,
    ) = verifyCode(
        scope, phoneText as androidx.compose.runtime.MutableState<String?>, codeInput as androidx.compose.runtime.MutableState<String>,
        isLoading as androidx.compose.runtime.MutableState<Boolean>, isPhoneMode, onDismiss, view, errorMessage as androidx.compose.runtime.MutableState<String?>,
    )

    @JvmStatic
    fun saveDisplayName(name: String) {
        displayName = name
    }

    private var displayName: String? = null

    /** The message shown when sending ([verifying] false) or checking a code fails. */
    @JvmStatic
    fun mapOtpError(e: Exception, verifying: Boolean): String = authErrorMessage(e, verifying)

    /**
     * A legal document's link row (DispatchAction, kind 0): its icon, title and hint, opening it when tapped; drawn as
     * the menus' rows are ([app.ui.showDetailCard]).
     */
    @JvmStatic
    fun LegalLinkRow(changed: Int, composer: Composer, icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, subtitle: String, onClick: () -> Any?) =
        compose(composer) { app.ui.showDetailCard(icon, title, subtitle) { onClick() } }

    /** The phone sign-in's code sheet (signin.OtpSheet) under the name StepDispatch (kind 0) calls, as the sign-in panel opens it. */
    @JvmStatic
    fun OtpBottomSheet(onClose: () -> Any?, composer: Composer, changed: Int) = compose(composer) { signin.OtpSheet { onClose() } }

    /** The sign-in panel's "Google ile giriş" as ConfigStep (kind 1) calls it: signs in with Google, a failure's message to [onResult]. */
    @JvmStatic
    fun GoogleSignInButton(onResult: (String?) -> Unit, composer: Composer, changed: Int) = compose(composer) { GoogleButton(onResult) }

    /** The panel's "Telefon ile giriş" as ConfigStep (kind 0) calls it: [onOpen] is told to open the phone sign-in. */
    @JvmStatic
    fun PhoneEntryField(onOpen: (Boolean) -> Unit, composer: Composer, changed: Int) = compose(composer) {
        Button(onClick = { onOpen(true) }, modifier = Modifier.fillMaxWidth().height(52.dp)) { Text("Telefon ile giriş") }
    }

    /** A consent's check row as ScreenAction (kind 0) calls it: ticked or not, what a tap sets, its text. */
    @JvmStatic
    fun ConsentCheckbox(checked: Boolean, onChange: (Boolean) -> Unit, text: app.text.TextContent, composer: Composer, changed: Int) =
        compose(composer) { CheckRow(checked, text.text, onChange) }

    /** requestVerificationCode under the name the compiled add-phone step calls (OtpSubmitCoroutine). */
    @JvmStatic
    suspend fun storeResendDeadlines(isPhoneMode: Boolean, timer: androidx.compose.runtime.MutableLongState?, resendTime: androidx.compose.runtime.MutableLongState?, phone: String) =
        requestVerificationCode(isPhoneMode, timer!!, resendTime!!, phone)

    /**
     * A staff login code's "Giriş yap" (app/account/ui/AccountCallback, kind 3): signs in with the 8-character [code]
     * (StaffCodeApi.verifyOtp), [busy] on while it runs; a failure's message goes to [error] with the rejection haptic.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun submitTransferCode(code: androidx.compose.runtime.MutableState<*>, busy: androidx.compose.runtime.MutableState<*>, scope: kotlinx.coroutines.CoroutineScope, view: android.view.View, error: androidx.compose.runtime.MutableState<*>) {
        val typed = code.value as String
        if (busy.value == true || typed.length != 8) return
        (busy as androidx.compose.runtime.MutableState<Boolean>).value = true
        (error as androidx.compose.runtime.MutableState<String?>).value = null
        scope.launch {
            try {
                StaffCodeApi.verifyOtp(typed)
            } catch (e: Exception) {
                error.value = e.toUserMessage()
                view.performHapticFeedback(if (android.os.Build.VERSION.SDK_INT >= 30) android.view.HapticFeedbackConstants.REJECT else android.view.HapticFeedbackConstants.LONG_PRESS)
            }
            busy.value = false
        }
    }
}

/** A composable of this file run inside the caller's composition (called from compiled form). */
@Suppress("UNCHECKED_CAST")
internal fun compose(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 0)

/** The sign-in's message for a failed send or check (the code is wrong or old, the network is down...). */
internal fun authErrorMessage(e: Exception, verifying: Boolean): String = e.toUserMessage()

/** "Google ile giriş" as the sign-in panel draws it: a spinner while the sign-in runs. */
@Composable
private fun GoogleButton(onResult: (String?) -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    androidx.compose.material3.OutlinedButton(
        onClick = { scope.launch { LegalAcceptFlow(onResult, context, busy).run() } },
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = !busy.value,
    ) {
        if (busy.value) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Google ile giriş")
    }
}

/** The signed-out screen's ground, under the sign-in panel. */
@Composable
private fun SignedOut() {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Box(Modifier.fillMaxWidth().height(280.dp).background(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)))
    }
}

/**
 * The documents the user still has to accept, by their `legal_status` names: the title, the icon the account screen's
 * row of the same document shows, and the LinkAction kind that opens its text (kosullar/, gizlilik/, kvkk/).
 */
private val documents = mapOf(
    "terms" to Triple("Kullanım Koşulları", Y3.u0.a(), 9),
    "privacy" to Triple("Gizlilik Politikası", androidx.compose.material.icons.Icons.Outlined.PanTool, 10),
    "kvkk" to Triple("KVKK Aydınlatma Metni", androidx.compose.material.icons.Icons.Outlined.Policy, 11),
)

@Composable
private fun Legal(status: LegalStatus, onAccept: () -> Unit, onSignOut: () -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val scope = rememberCoroutineScope()
    val read = remember { mutableStateOf(false) }
    val consent = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    Column(
        Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Sözleşmeler", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
        Text("Devam etmek için güncel metinleri okuyup onaylayın.", color = MaterialTheme.colorScheme.onSurfaceVariant)
        // Each document a row that opens its text (LegalLinkRow, as DispatchAction kind 0 calls it), then the two
        // consents' check rows (ConsentCheckbox, as ScreenAction kind 0 calls it).
        val composer = B0.s_2.wrap(currentComposer)
        status.entries.forEach { entry ->
            val (title, icon, link) = documents[entry] ?: return@forEach
            DispatchAction(title, "Okumak için dokunun", icon, app.functions.Callback { LinkAction(context, link)() }, 0).invoke(composer, 0)
        }
        ScreenAction(read.value, { it: Boolean -> read.value = it }, app.text.TextContent("Metinleri okudum."), 0, 0).invoke(composer, 0)
        ScreenAction(consent.value, { it: Boolean -> consent.value = it }, app.text.TextContent("Kişisel verilerimin işlenmesine onay veriyorum."), 0, 0)
            .invoke(composer, 0)
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(
            onClick = { app.account.ui.AccountCallback(scope, busy, status, app.functions.Callback { onAccept() }, error, 2)() },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = read.value && consent.value && !busy.value,
        ) {
            if (busy.value) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Kabul ediyorum")
        }
        TextButton(onClick = onSignOut, enabled = !busy.value) { Text("Çıkış yap") }
    }
}

/** A consent's check row (ConsentCheckbox): a tap sets the other value with the haptic tick (ClickAction, kind 0). */
@Composable
private fun CheckRow(checked: Boolean, text: String, onChange: (Boolean) -> Unit) {
    val haptics = androidx.compose.ui.platform.LocalHapticFeedback.current
    val performer = remember(haptics) { object : app.haptic.HapticPerformer, androidx.compose.ui.hapticfeedback.HapticFeedback by haptics {} }
    Row(Modifier.fillMaxWidth().toggleable(checked) { ClickAction(onChange, checked, performer, 0)() }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, null)
        Text(text, Modifier.weight(1f))
    }
}
