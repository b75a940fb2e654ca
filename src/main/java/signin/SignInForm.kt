/*
 * Draws the signed-out sign-in panel and the phone-code dialogs it opens. Panel holds three flags:
 * one opens the phone code sheet, one swaps the sign-in buttons for the staff code entry, and one
 * shows a Google sign-in failure. OtpSheet and PhoneSignIn both build their phone state with
 * rememberPhoneCodeStates, whose clock ticks once a second while a number is out and drives the
 * resend countdown. OtpSheet has two stages chosen by phoneText: while it is null the number is
 * typed and sent, and once it is set the code is typed, checked or resent, or the user goes back
 * to the number.
 */
package signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.auth.LoginContent
import app.auth.ActionButtonLambda
import app.auth.ConfigStep
import app.auth.FieldTextStyles
import app.auth.PairingCodeLambda
import app.auth.PairingDeviceLambda
import app.auth.PhoneNumberTransformation
import app.auth.SegmentedChoiceLambda
import app.auth.SmsCodeListener
import app.auth.StepDispatch
import app.auth.otpSubmitCoroutine
import app.functions.Callback
import components.sheetInsets
import app.auth.compose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The sign-in panel under the signed-out screen, called in compiled form by ScreenContentLambda:
 * phone sign-in (the code sheet, OtpSheet), Google sign-in and, when [showStaffCode], the staff's 8-character login code.
 */
object SignInForm {
    /**
     * A null modifier falls back to a plain Modifier, and Panel is drawn through compose with the
     * given composer.
     */
    @JvmStatic
    fun SignInPanel(modifier: Modifier?, showStaffCode: Boolean, composer: Composer, changed: Int, default: Int) =
        compose(composer) { Panel(modifier ?: Modifier, showStaffCode) }
}

@Composable
private fun Panel(modifier: Modifier, showStaffCode: Boolean) {
    // Set by the phone button and cleared by the sheet's close callback; the sheet is drawn
    // outside the Column, so it can stay open whatever the panel shows.
    val phoneOpen = remember { mutableStateOf(false) }
    // While true, the staff code entry replaces both sign-in buttons, the Google error and the
    // staff button.
    val staffOpen = remember { mutableStateOf(false) }
    // Holds the message passed back by the Google piece; null hides the error text.
    val googleError = remember { mutableStateOf<String?>(null) }
    Column(
        modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("Vitrin", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall,
            color = MaterialTheme.colorScheme.primary)
        Text("Telefon ve aksesuar stokunuz, satışlarınız ve servis işleriniz tek yerde.",
            style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(140.dp))
        // Only this branch depends on staffOpen, so switching back and forth keeps phoneOpen and
        // googleError as they were.
        if (staffOpen.value) {
            // StaffCodeEntry leaves the composition when this flag clears, so its typed code, busy
            // flag and error are dropped and start empty next time.
            StaffCodeEntry(onBack = { staffOpen.value = false })
        } else {
            // The first commit's panel pieces (ConfigStep): kind 0 "Telefon ile giriş" opens the code sheet, kind 1
            // "Google ile giriş" signs in, a failure's message coming back.
            val composer = B0.s_2.wrap(currentComposer)
            ConfigStep(0, 0) { _: Any? -> phoneOpen.value = true; Unit }.invoke(composer, 0)
            // The message is cast to String?, so a null clears the shown error and any non-string
            // value would throw ClassCastException.
            ConfigStep(0, 1) { message: Any? -> googleError.value = message as String?; Unit }.invoke(composer, 0)
            googleError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // When false, no staff button is offered, and staffOpen can never become true.
            if (showStaffCode) {
                TextButton(onClick = { staffOpen.value = true }, modifier = Modifier.fillMaxWidth()) {
                    Text("Çalışan kodu ile gir")
                }
            }
        }
    }
    // The phone sign-in's code sheet (AuthScreens.OtpBottomSheet, as StepDispatch kind 0 calls it).
    if (phoneOpen.value) StepDispatch(0, 0, Callback { phoneOpen.value = false; Unit }).invoke(B0.s_2.wrap(currentComposer), 0)
}

/** The states the first commit's phone pieces work on: the number sent, the code, the countdown and its clock. */
private data class PhoneCodeStates(
    val phoneText: MutableState<String?> = mutableStateOf(null),
    val phoneDigits: MutableState<String> = mutableStateOf(""),
    val errorMessage: MutableState<String?> = mutableStateOf(null),
    val isLoading: MutableState<Boolean> = mutableStateOf(false),
    val resendTime: MutableLongState = mutableLongStateOf(0L),
    val currentTime: MutableLongState = mutableLongStateOf(0L),
    val codeInput: MutableState<String> = mutableStateOf(""),
    val isResending: MutableState<Boolean> = mutableStateOf(false),
)

/** [PhoneCodeStates] kept over recompositions; the countdown's clock ticks while a code is out. */
@Composable
private fun rememberPhoneCodeStates(): PhoneCodeStates {
    /**
     * Remembered without keys, so the states live as long as the caller stays in the composition.
     */
    val states = remember { PhoneCodeStates() }
    /**
     * Keyed on the sent number, so the effect restarts when a number is sent or cleared, and the
     * loop ends once phoneText is null.
     */
    LaunchedEffect(states.phoneText.value) {
        while (states.phoneText.value != null) {
            // Compared with resendTime to derive the seconds left before another code can be asked
            // for.
            states.currentTime.longValue = System.currentTimeMillis()
            // The countdown therefore moves in one-second steps and may lag the real time by up to
            // a second.
            delay(1000)
        }
    }
    return states
}

/**
 * The phone sign-in's code sheet (AuthScreens.OtpBottomSheet): the number in "Cep telefonu", then the code sent to it in
 * "6 haneli kod", built from the first commit's pieces: the fields' labels, placeholder and prefix (FieldTextStyles), the
 * number's send (PairingDeviceLambda kind 0), the code kept to six digits and checked at the sixth (PairingCodeLambda
 * kind 2; kind 1 the check by hand, kind 0 a code read from an SMS), the check button's label (SegmentedChoiceLambda
 * kind 0), and the new code (otpSubmitCoroutine) with its countdown (ActionButtonLambda kind 0).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
internal fun OtpSheet(onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    val focus = remember { FocusRequester() }
    // Destructuring follows the field order of PhoneCodeStates; phoneText and errorMessage share a
    // type, so reordering those fields would swap them without any compile error.
    val (phoneText, phoneDigits, errorMessage, isLoading, resendTime, currentTime, codeInput, isResending) = rememberPhoneCodeStates()
    // Unchecked cast of a FieldTextStyles entry to a composable slot; it fails only when the slot
    // is drawn.
    fun slot(lambda: Any): @Composable () -> Unit = lambda as @Composable () -> Unit
    // (A plain cast: Kotlin's cast to a function type would count a composable lambda's arity as 2.)
    fun rowSlot(key: Int, block: Any): @Composable RowScope.() -> Unit = J0.plain(J0.e_2(key, block, false))
    ModalBottomSheet(
        onDismissRequest = onClose,
        modifier = Modifier.sheetInsets(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Telefon ile giriş", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            // Read once per recomposition; the null or non-null value picks the stage and also
            // keys the focus effect at the end of the Column.
            val sent = phoneText.value
            val error = errorMessage.value
            if (sent == null) {
                // The same sender serves the keyboard's Send action and the button.
                val send = PairingDeviceLambda(scope, phoneDigits, isLoading, view, errorMessage, false, resendTime, currentTime, codeInput, phoneText)
                OutlinedTextField(
                    value = phoneDigits.value,
                    onValueChange = { phoneDigits.value = it.filter(Char::isDigit).take(10); errorMessage.value = null },
                    modifier = Modifier.fillMaxWidth().focusRequester(focus),
                    label = slot(FieldTextStyles.labelStyle),
                    placeholder = slot(FieldTextStyles.buttonStyle),
                    prefix = slot(FieldTextStyles.captionStyle),
                    supportingText = error?.let { { Text(it) } },
                    isError = error != null,
                    visualTransformation = PhoneNumberTransformation,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = send as KeyboardActionScope.() -> Unit),
                    singleLine = true,
                )
                val digits = phoneDigits.value
                // Enabled only for ten digits starting with 5 while nothing is loading:
                // "5321234567" enables it, "0532123456" does not. The Send key is not gated this
                // way.
                Button(
                    onClick = { send(null) },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = digits.length == 10 && digits.startsWith("5") && !isLoading.value,
                ) {
                    // The spinner replaces the label while the request runs, so the button's size
                    // stays the same.
                    if (isLoading.value) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Kodu gönder")
                }
            } else {
                // Used by both the Done key and the check button; the kind-2 piece on the field
                // checks on its own once the sixth digit is typed.
                val check = PairingCodeLambda(scope, phoneText, codeInput, isLoading, false, onClose, view, errorMessage)
                OutlinedTextField(
                    value = codeInput.value,
                    onValueChange = PairingCodeLambda(codeInput, errorMessage, isLoading, scope, phoneText, false, onClose, view, 2) as (String) -> Unit,
                    modifier = Modifier.fillMaxWidth().focusRequester(focus),
                    textStyle = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 8.sp, textAlign = TextAlign.Center),
                    label = slot(FieldTextStyles.linkStyle),
                    supportingText = error?.let { { Text(it) } },
                    isError = error != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = check as KeyboardActionScope.() -> Unit),
                    singleLine = true,
                )
                // Enabled at exactly six characters and while no check is running.
                Button(
                    onClick = { check(null) },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = codeInput.value.length == 6 && !isLoading.value,
                    content = rowSlot(-283848328, SegmentedChoiceLambda(false, isLoading, 0)),
                )
                // The wait before another code, in whole seconds rounded up.
                val remaining = ((resendTime.longValue - currentTime.longValue + 999) / 1000).coerceAtLeast(0L)
                // With resendTime 30,500 ms ahead of currentTime, the wait is (30500 + 999) / 1000
                // = 31 s. Once the clock passes resendTime the value goes negative, is raised to
                // 0, and the button enables unless a resend or check is running.
                TextButton(
                    onClick = {
                        scope.launch {
                            // phoneText is cast to a non-null state; this runs only from the code
                            // stage, where phoneText has been set.
                            otpSubmitCoroutine(view, isResending, errorMessage, phoneDigits, false, currentTime, resendTime, codeInput,
                                phoneText as MutableState<String>)
                        }
                    },
                    enabled = remaining == 0L && !isResending.value && !isLoading.value,
                    content = rowSlot(-197963258, ActionButtonLambda(0, remaining, isResending)),
                )
                // Clearing phoneText returns the sheet to the number stage and stops the clock
                // loop. phoneDigits is left as it was, so the previous number stays in the field.
                TextButton(
                    onClick = { phoneText.value = null; codeInput.value = ""; errorMessage.value = null },
                    enabled = !isLoading.value,
                ) { slot(FieldTextStyles.footerStyle)() }
                // Kept in the composition only during the code stage, so an SMS code is taken only
                // while a code is awaited.
                SmsCodeListener(PairingCodeLambda(isLoading, codeInput, errorMessage, scope, phoneText, false, onClose, view, 0) as (String) -> Unit)
            }
            // Both stages' fields share one FocusRequester, and only the field on screen has it
            // attached. The effect runs again on each stage change to focus that field.
            LaunchedEffect(sent) { focus.requestFocus() }
        }
    }
}

/**
 * LoginContent in a full-screen dialog, with the states it works on.
 * [isPhoneMode]: the signed-in user's number added (the account screen's "Telefon numarası ekle").
 */
@Composable
internal fun PhoneSignIn(isPhoneMode: Boolean = false, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    val phoneFocus = remember { FocusRequester() }
    val codeFocus = remember { FocusRequester() }
    val (phoneText, phoneDigits, errorMessage, isLoading, resendTime, currentTime, codeInput, isResending) = rememberPhoneCodeStates()
    // usePlatformDefaultWidth false lets LoginContent span the full screen width instead of the
    // platform's dialog width.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // onClose is handed to LoginContent twice, in two of its parameter positions, and the
        // phone and code fields get separate focus requesters.
        LoginContent(onClose, scope, isPhoneMode, view, phoneFocus, onClose, codeFocus, phoneText, phoneDigits, errorMessage,
            isLoading, resendTime, currentTime, codeInput, isResending)
    }
}

/** The staff's login code (made by the shop owner through the staff-code function). */
@Composable
private fun StaffCodeEntry(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val code = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val error: MutableState<String?> = remember { mutableStateOf(null) }
    val focus = remember { FocusRequester() }
    val view = LocalView.current
    // Keeps letters and digits, upper-cases them and cuts the result to eight: "ab-12 cd34x"
    // becomes "AB12CD34". Kotlin's uppercase() ignores the device locale, so "i" becomes "I". Any
    // edit clears the error.
    OutlinedTextField(
        value = code.value,
        onValueChange = { code.value = it.filter(Char::isLetterOrDigit).uppercase().take(8); error.value = null },
        modifier = Modifier.fillMaxWidth().focusRequester(focus),
        label = { Text("Personel kodu") },
        placeholder = { Text("8 karakter") },
        isError = error.value != null,
        supportingText = error.value?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        singleLine = true,
    )
    // A new AccountCallback is built and invoked on each tap. It gets the code, busy and error
    // states, so the spinner and the error text below follow whatever it sets.
    Button(
        onClick = { app.account.ui.AccountCallback(scope, code, busy, view, error)() },
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = code.value.length == 8 && !busy.value,
    ) {
        if (busy.value) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Giriş yap")
    }
    // Disabled while busy, so the entry cannot be left in the middle of a sign-in.
    TextButton(onClick = onBack, enabled = !busy.value, modifier = Modifier.fillMaxWidth()) {
        Text("Vazgeç", color = MaterialTheme.colorScheme.primary)
    }
    // Keyed on Unit, so focus is asked for only once, each time the entry enters the composition.
    LaunchedEffect(Unit) { focus.requestFocus() }
}
