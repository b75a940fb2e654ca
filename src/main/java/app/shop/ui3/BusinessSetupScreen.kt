/*
 * Renders a form with two modes, creating a business or joining one by invite code, and keeps
 * every field value in MutableState objects that the caller owns and passes in. The segmented row
 * writes the chosen mode into modeState and clears errorState, and the when block shows only the
 * fields for that mode. nameState backs both the first invite field and the personal field in
 * Create mode, so text typed in one mode shows up in the other. The pinned button passes every
 * state, including loadingState and errorState, to submitOnce. The button is disabled and shows a
 * spinner while loadingState is true, and any errorState text appears under the form.
 */
package app.shop.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.PaddedColumn
import app.ui.SectionBody
import app.ui.SectionTitle
import app.ui.submitOnce
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel

/**
 * This suppression covers the unchecked casts below: PrimaryEntries values cast to composable
 * lambdas, and two typed states cast to MutableState<Any?>.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BusinessSetupScreen(
    canSubmit: Boolean,
    scope: CoroutineScope,
    isFirstRun: Boolean,
    sourceState: androidx.compose.runtime.MutableState<String>,
    session: ShopViewModel,
    onDone: () -> Unit,
    hasBusinesses: Boolean,
    canCopy: Boolean,
    modeState: androidx.compose.runtime.MutableState<BusinessSetupMode>,
    errorState: androidx.compose.runtime.MutableState<String?>,
    copyState: androidx.compose.runtime.MutableState<Boolean>,
    businessNameState: androidx.compose.runtime.MutableState<String>,
    branchState: androidx.compose.runtime.MutableState<String>,
    ownerState: androidx.compose.runtime.MutableState<String>,
    teamState: androidx.compose.runtime.MutableState<Boolean>,
    priceState: androidx.compose.runtime.MutableState<Boolean>,
    nameState: androidx.compose.runtime.MutableState<String>,
    codeState: androidx.compose.runtime.MutableState<String>,
    scannerState: androidx.compose.runtime.MutableState<Boolean>,
    loadingState: androidx.compose.runtime.MutableState<Boolean>,
) {
    // Reading modeState by delegation makes this composable recompose when the selected mode
    // changes, so the when block swaps the fields.
    val mode by modeState
    // imePadding on the outer column takes height away when the keyboard opens, so the weighted
    // form area shrinks and the button stays above the keyboard.
    Column(modifier = Modifier.fillMaxSize().imePadding()) {
        // Scrollable form; the submit button stays pinned below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The hint text depends only on hasBusinesses, not on the selected mode.
            Text(
                text = if (hasBusinesses) {
                    "İşletmeler arasında Stok ekranının üstünden geçersiniz."
                } else {
                    "Yeni işletme kurun ya da davet koduyla katılın."
                },
                modifier = Modifier.padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth(), space = 0.dp) {
                // There is one segment per BusinessSetupMode entry in declaration order. itemShape
                // takes the index and the total count, so the outer segments get the rounded ends.
                // A click also clears errorState, so an error from one mode is not left under the
                // other mode's fields.
                app.shop.ui3.BusinessSetupMode.entries.forEachIndexed { index, option ->
                    SegmentedButton(
                        selected = modeState.value == option,
                        onClick = {
                            modeState.value = option
                            errorState.value = null
                        },
                        shape = SegmentedButtonDefaults.itemShape(index, app.shop.ui3.BusinessSetupMode.entries.size),
                    ) {
                        // Every entry other than Create gets the invite-code label, so a new enum
                        // entry would show that label too.
                        Text(if (option == app.shop.ui3.BusinessSetupMode.Create) "Yeni işletme" else "Davet kodu")
                    }
                }
            }
            when (mode) {
                app.shop.ui3.BusinessSetupMode.Invite -> {
                    SectionTitle("Davet kodu", Modifier.padding(start = 0.dp))
                    PaddedColumn {
                        // This field writes into nameState, the same state as the personal name
                        // field at the bottom of Create mode, so the text survives a mode switch.
                        OutlinedTextField(
                            value = nameState.value,
                            onValueChange = { nameState.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = PrimaryEntries.codeEntry as @Composable () -> Unit,
                        )
                        // Typed text goes into codeState exactly as entered.
                        // InviteCodeSubmitAction, by contrast, stores a formatted or normalized
                        // form.
                        OutlinedTextField(
                            value = codeState.value,
                            onValueChange = { codeState.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = PrimaryEntries.inviteEntry as @Composable () -> Unit,
                            placeholder = PrimaryEntries.profileEntry as @Composable () -> Unit,
                        )
                        // This only sets scannerState to true; whoever observes that state decides
                        // what it opens.
                        TextButton(onClick = { scannerState.value = true }) {
                            (PrimaryEntries.scanEntry as @Composable () -> Unit)()
                            Text("QR")
                        }
                    }
                    SectionBody(
                        "İşletme sahibinin verdiği 8 karakterlik kodu yazın ya da QR'ı okutun. " +
                            "Büyük/küçük harf ve tire önemli değil.",
                    )
                }
                app.shop.ui3.BusinessSetupMode.Create -> {
                    // The copy switch appears only when a business already exists and copying is
                    // allowed. sourceState supplies its label and copyState its value, and the
                    // hint below follows the switch.
                    if (hasBusinesses && canCopy) {
                        PaddedColumn {
                            Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(sourceState.value, modifier = Modifier.weight(1f))
                                Switch(
                                    checked = copyState.value,
                                    onCheckedChange = { copyState.value = it },
                                )
                            }
                        }
                        SectionBody(
                            if (copyState.value) {
                                "Ayarlar bu işletmeden kopyalanır; ekibinizi şubelere Ekip ekranından eklersiniz."
                            } else {
                                "Tamamen ayrı bir işletme açılır."
                            },
                        )
                    }
                    // Only the section title depends on isFirstRun; the three fields below are the
                    // same in both cases.
                    SectionTitle(if (!isFirstRun) "İşletme" else "Şube", Modifier.padding(start = 0.dp))
                    PaddedColumn {
                        OutlinedTextField(
                            value = businessNameState.value,
                            onValueChange = { businessNameState.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = PrimaryEntries.ownerNameEntry as @Composable () -> Unit,
                        )
                        OutlinedTextField(
                            value = branchState.value,
                            onValueChange = { branchState.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = PrimaryEntries.phoneEntry as @Composable () -> Unit,
                        )
                        OutlinedTextField(
                            value = ownerState.value,
                            onValueChange = { ownerState.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = PrimaryEntries.addressEntry as @Composable () -> Unit,
                        )
                    }
                    // The two feature switches are hidden when isFirstRun is true. teamState and
                    // priceState are still passed to submitOnce in that case, with whatever values
                    // they already hold.
                    if (!isFirstRun) {
                        SectionTitle("İşletmenizde", Modifier.padding(start = 0.dp))
                        PaddedColumn {
                            Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text("Tamir servisi", modifier = Modifier.weight(1f))
                            Switch(
                                checked = teamState.value,
                                onCheckedChange = { teamState.value = it },
                            )
                            }
                            Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text("Aksesuar satışı", modifier = Modifier.weight(1f))
                            Switch(
                                checked = priceState.value,
                                onCheckedChange = { priceState.value = it },
                            )
                            }
                        }
                        SectionBody(
                            "İstediğiniz zaman İşletme Bilgisi'nden açıp kapatabilirsiniz.",
                        )
                    }
                    SectionTitle("Siz", Modifier.padding(start = 0.dp))
                    PaddedColumn {
                        OutlinedTextField(
                            value = nameState.value,
                            onValueChange = { nameState.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = PrimaryEntries.teamEntry as @Composable () -> Unit,
                        )
                    }
                    SectionBody(
                        "Sahip olarak alış fiyatlarını ve kârı siz görürsünüz.",
                    )
                }
            }
            // errorState.value is copied into a local so the smart cast to non-null holds for the
            // Text below.
            val branchError = errorState.value
            if (branchError != null) {
                Text(
                    text = branchError,
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            }
            // This gap keeps the last field or the error text from sitting flush against the
            // pinned button when scrolled to the end.
            Spacer(modifier = Modifier.height(12.dp))
        }
        // submitOnce receives the scope, onDone, the session and the states of both modes,
        // including those whose fields are currently hidden. The enabled check reads the same
        // loadingState, so a submission that sets it disables the button and shows the spinner.
        Button(
            onClick = {
                submitOnce(scope, loadingState, errorState, isFirstRun, session, onDone, sourceState, businessNameState, branchState, ownerState, modeState, nameState, priceState, teamState, codeState)
            },
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(16.dp)
                .height(52.dp),
            enabled = canSubmit && !loadingState.value,
        ) {
            if (loadingState.value) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                // PriceFieldsContent is given isFirstRun, the two states cast to
                // MutableState<Any?> and the constant 1. The composable it returns is then invoked
                // with this RowScope as its receiver.
                app.shop.ui.PriceFieldsContent(isFirstRun, loadingState as MutableState<Any?>, modeState as MutableState<Any?>, 1)(this)
            }
        }
    }
}
