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
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.auth.LegalAcceptFlow
import app.auth.LoginContent
import app.auth.StaffCodeApi
import app.auth.compose
import accessories.dialogs.toUserMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The sign-in panel under the signed-out screen, called in compiled form by ScreenContentLambda:
 * phone sign-in (LoginContent, full screen), Google sign-in (LegalAcceptFlow) and, when [showStaffCode], the
 * staff's 8-character login code.
 */
object SignInForm {
    @JvmStatic
    fun SignInPanel(modifier: Modifier?, showStaffCode: Boolean, composer: Composer, changed: Int, default: Int) =
        compose(composer) { Panel(modifier ?: Modifier, showStaffCode) }
}

@Composable
private fun Panel(modifier: Modifier, showStaffCode: Boolean) {
    val phoneOpen = remember { mutableStateOf(false) }
    val staffOpen = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val googleBusy = remember { mutableStateOf(false) }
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
        if (staffOpen.value) {
            StaffCodeEntry(onBack = { staffOpen.value = false })
        } else {
            Button(onClick = { phoneOpen.value = true }, modifier = Modifier.fillMaxWidth().height(52.dp)) {
                Text("Telefon ile giriş")
            }
            OutlinedButton(
                onClick = { scope.launch { LegalAcceptFlow({ googleError.value = it }, context, googleBusy).run() } },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !googleBusy.value,
            ) {
                if (googleBusy.value) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Google ile giriş")
            }
            googleError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (showStaffCode) {
                TextButton(onClick = { staffOpen.value = true }, modifier = Modifier.fillMaxWidth()) {
                    Text("Personel koduyla giriş")
                }
            }
        }
    }
    if (phoneOpen.value) PhoneSignIn(onClose = { phoneOpen.value = false })
}

/**
 * LoginContent in a full-screen dialog, with the states it works on; the countdown's clock ticks while a code is out.
 * [isPhoneMode]: the signed-in user's number added (the account screen's "Telefon numarası ekle").
 */
@Composable
internal fun PhoneSignIn(isPhoneMode: Boolean = false, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    val phoneFocus = remember { FocusRequester() }
    val codeFocus = remember { FocusRequester() }
    val phoneText = remember { mutableStateOf<String?>(null) }
    val phoneDigits = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val resendTime = remember { mutableLongStateOf(0L) }
    val currentTime = remember { mutableLongStateOf(0L) }
    val codeInput = remember { mutableStateOf("") }
    val isResending = remember { mutableStateOf(false) }
    LaunchedEffect(phoneText.value) {
        while (phoneText.value != null) {
            currentTime.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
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
    Button(
        onClick = {
            busy.value = true
            scope.launch {
                try {
                    StaffCodeApi.verifyOtp(code.value)
                } catch (e: Exception) {
                    error.value = e.toUserMessage()
                }
                busy.value = false
            }
        },
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = code.value.length == 8 && !busy.value,
    ) {
        if (busy.value) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Giriş yap")
    }
    TextButton(onClick = onBack, enabled = !busy.value, modifier = Modifier.fillMaxWidth()) {
        Text("Vazgeç", color = MaterialTheme.colorScheme.primary)
    }
    LaunchedEffect(Unit) { focus.requestFocus() }
}
