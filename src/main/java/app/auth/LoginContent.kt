/*
 * Draws the phone sign-in screen in two stages, with all of its data held in state objects passed
 * in by the caller. While phoneText is null it shows a number field whose send button and keyboard
 * action call sendCode; once phoneText holds a number it switches to a six-digit code field with
 * verify, resend and change-number controls. Verification through verifyCode can start from typing
 * the sixth digit, the keyboard Done action, the button, or a code received by SmsCodeListener.
 * isLoading and isResending gate those controls, and the resend countdown is worked out from
 * resendTime and currentTime on every recomposition.
 */
package app.auth

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentTypes as ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LoginContent(
    onBack: () -> Unit,
    scope: CoroutineScope,
    isPhoneMode: Boolean,
    view: View,
    phoneFocusRequester: FocusRequester,
    onDismiss: () -> Unit,
    codeFocusRequester: FocusRequester,
    phoneText: MutableState<String?>,
    phoneDigits: MutableState<String>,
    errorMessage: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    resendTime: MutableLongState,
    currentTime: MutableLongState,
    codeInput: MutableState<String>,
    isResending: MutableState<Boolean>
) {
    // systemBarsPadding before imePadding keeps the layout clear of the status and navigation bars
    // and lifts it above the keyboard, so the fields and buttons stay visible while typing.
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
            .imePadding()
    ) {
        TopAppBar(
            title = { Text("Telefon") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )

        // Scrolls vertically so the lower buttons can still be reached when the keyboard shrinks
        // the space left after imePadding.
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                Modifier
                    .padding(top = 24.dp)
                    .size(84.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.Phone,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            // Read once per composition. Null selects the phone-entry stage below and any non-null
            // value selects the code-entry stage, so this one state decides which half of the
            // screen is shown.
            val sentPhone = phoneText.value

            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading depends only on isPhoneMode, adding a number versus signing in, and
                // not on the stage.
                Text(
                    if (isPhoneMode) {
                        "Telefon numarası ekle"
                    } else {
                        "Telefon ile giriş"
                    },
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )

                // With a sent number the status asks for the six-digit code sent to that +90
                // number; otherwise the hint depends on isPhoneMode.
                val status = when {
                    sentPhone != null -> {
                        // Groups the digits as "555 123 45 67"
                        val grouped = buildString {
                            // A space goes before the digits at index 3, 6 and 8, so index 0 never
                            // gets one and a string shorter than ten digits just gets fewer
                            // separators.
                            sentPhone.forEachIndexed { index, digit ->
                                if (index == 3 || index == 6 || index == 8) {
                                    append(' ')
                                }
                                append(digit)
                            }
                        }
                        "+90 $grouped numarasına gönderilen 6 haneli kodu girin."
                    }

                    else ->
                        if (isPhoneMode) {
                            "Eklediğiniz numarayla da giriş yapabilirsiniz."
                        } else {
                            "Cep telefonunuza bir giriş kodu göndereceğiz. Hesabınız yoksa otomatik açılır."
                        }
                }

                Text(
                    status,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Phone-entry stage, shown until phoneText holds a number.
            if (sentPhone == null) {
                val error = errorMessage.value

                // Every edit keeps only digit characters and at most the first ten of them, then
                // clears any shown error; e.g. pasting 0555 123 45 67 stores 0555123456. The
                // visual transformation changes only how the digits are displayed, and the stored
                // value stays plain digits.
                OutlinedTextField(
                    value = phoneDigits.value,
                    onValueChange = {
                        phoneDigits.value =
                            it.filter(Char::isDigit).take(10)
                        errorMessage.value = null
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(phoneFocusRequester)
                        .semantics { contentType = ContentType.PhoneNumber },
                    textStyle = TextStyle(fontSize = 20.sp),
                    label = { Text("Telefon numarası") },
                    placeholder = { Text("5XXXXXXXXX") },
                    prefix = { Text("+90") },
                    supportingText = if (error == null) null else {
                        { Text(error) }
                    },
                    isError = errorMessage.value != null,
                    visualTransformation = PhoneNumberTransformation,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(onSend = {
                        sendCode(
                            scope, phoneDigits, isLoading, view, errorMessage,
                            isPhoneMode, resendTime, currentTime, codeInput, phoneText
                        )
                    }),
                    singleLine = true
                )

                // The send button needs exactly ten digits starting with 5 and no request in
                // flight; e.g. 5551234567 enables it, while 4551234567 or a nine-digit number does
                // not.
                val digits = phoneDigits.value
                Button(
                    onClick = {
                        sendCode(
                            scope, phoneDigits, isLoading, view, errorMessage,
                            isPhoneMode, resendTime, currentTime, codeInput, phoneText
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    enabled = digits.length == 10 && digits.startsWith("5") && !isLoading.value
                ) {
                    // While loading, a spinner replaces the label, and the disabled state blocks
                    // repeated taps.
                    if (isLoading.value) {
                        CircularProgressIndicator(Modifier.size(20.dp))
                    } else {
                        Text("Kodu gönder")
                    }
                }

                // Keyed on Unit, so focus is requested each time this stage enters composition,
                // including after the change-number button returns here.
                LaunchedEffect(Unit) {
                    phoneFocusRequester.requestFocus()
                }
            } else {
                // Code-entry stage, shown once phoneText is non-null.
                val error = errorMessage.value

                // An edit longer than six characters is ignored entirely and the previous value is
                // kept, while any edit clears the error. Reaching exactly six characters starts
                // verifyCode at once unless a request is already running, so the user need not
                // press the button.
                OutlinedTextField(
                    value = codeInput.value,
                    onValueChange = {
                        if (it.length <= 6)
                            codeInput.value = it
                        errorMessage.value = null

                        if (codeInput.value.length == 6 && !isLoading.value) {
                            verifyCode(
                                scope, phoneText, codeInput, isLoading,
                                isPhoneMode, onDismiss, view, errorMessage
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(codeFocusRequester)
                        .semantics { contentType = ContentType.SmsOtpCode },
                    textStyle = TextStyle(
                        fontSize = 26.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 8.sp,
                        textAlign = TextAlign.Center
                    ),
                    label = { Text("Giriş kodu") },
                    supportingText = if (error == null) null else {
                        { Text(error) }
                    },
                    isError = errorMessage.value != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        verifyCode(
                            scope, phoneText, codeInput, isLoading,
                            isPhoneMode, onDismiss, view, errorMessage
                        )
                    }),
                    singleLine = true
                )

                // Manual verify path, enabled only for a six-character code with no request in
                // flight; its label follows isPhoneMode.
                Button(
                    onClick = {
                        verifyCode(
                            scope, phoneText, codeInput, isLoading,
                            isPhoneMode, onDismiss, view, errorMessage
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    enabled = codeInput.value.length == 6 && !isLoading.value
                ) {
                    if (isLoading.value) {
                        CircularProgressIndicator(Modifier.size(20.dp))
                    } else {
                        Text(if (isPhoneMode) "Numarayı doğrula" else "Girişi doğrula")
                    }
                }

                // Resend and change-number controls.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Remaining wait in whole seconds, rounded up
                    var remainingSeconds =
                        (resendTime.longValue - currentTime.longValue + 999) / 1000
                    // Clamped because the difference turns negative once resendTime has passed.
                    // For example, 1500 ms left gives (1500+999)/1000 = 2, exactly 1000 ms gives
                    // 1, and -5000 ms gives -4, which becomes 0. The value only changes when the
                    // caller writes currentTime or resendTime, since both are read here as state.
                    if (remainingSeconds < 0L) {
                        remainingSeconds = 0L
                    }

                    // Resend is enabled only when the wait has run out and neither isResending nor
                    // isLoading is set.
                    TextButton(
                        onClick = {
                            resendCode(
                                scope, phoneText, isResending, isLoading, currentTime,
                                resendTime, view, errorMessage, isPhoneMode, codeInput
                            )
                        },
                        enabled = remainingSeconds == 0L && !isResending.value && !isLoading.value
                    ) {
                        if (isResending.value) {
                            CircularProgressIndicator(Modifier.size(20.dp))
                        } else if (remainingSeconds > 0L) {
                            // Shown as minutes and zero-padded seconds, e.g. 125 seconds left
                            // reads (2:05).
                            val minutes = remainingSeconds / 60
                            val seconds = remainingSeconds % 60
                            Text(
                                "Yeni kod gönder (${minutes}:${
                                    seconds.toString().padStart(2, '0')
                                })"
                            )
                        } else {
                            Text("Yeni kod gönder")
                        }
                    }

                    // Returns to the phone-entry stage by clearing phoneText, and wipes the typed
                    // code and error so the next attempt starts fresh. phoneDigits is kept, so the
                    // old number stays in the field for editing.
                    TextButton(
                        onClick = {
                            phoneText.value = null
                            codeInput.value = ""
                            errorMessage.value = null
                        },
                        enabled = !isLoading.value
                    ) {
                        Text("Telefonu değiştir")
                    }
                }

                // Keyed on sentPhone, so the code field is focused when this stage appears and
                // again if the sent number changes.
                LaunchedEffect(sentPhone) {
                    codeFocusRequester.requestFocus()
                }

                // A code delivered by SmsCodeListener replaces the input without the six-character
                // limit used for typing, clears the error and goes straight to verifyCode unless a
                // request is already running.
                SmsCodeListener { code ->
                    codeInput.value = code
                    errorMessage.value = null
                    if (!isLoading.value) {
                        verifyCode(
                            scope, phoneText, codeInput, isLoading,
                            isPhoneMode, onDismiss, view, errorMessage
                        )
                    }
                }
            }
        }
    }
}
