/*
 * Builds the business setup screen, where a user either creates a business or branch or joins one
 * with a code, and routes every submit path into one coroutine. BusinessSetupScreen holds all form
 * fields as remembered MutableState objects and passes them by reference to the ui3 form, the QR
 * scanner action and the confirm dialog, so each of them edits and reads the same values.
 * submitOnce guards against double submission, then hands those states to shopSetupCoroutine.
 * SettingRow is a stateless labelled switch row, and saveProfile upserts a name into the profiles
 * table.
 */
@file:JvmName("BusinessSetupScreens")

package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.auth.AuthScreens
import pro.elde.app.core.ShopViewModel
import app.shop.SupabaseClients
import app.shop.ui3.BusinessSetupScreen as SetupScreen
import app.shop.ui3.CodeNormalizer
import app.shop.ui3.InviteCodeSubmitAction
import app.shop.ui3.SetupConfirmContent
import app.shop.ui3.SetupMode
import app.shop.ui3.shopSetupCoroutine
import pro.elde.app.core.Shop
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Composable
fun BusinessSetupScreen(
    viewModel: ShopViewModel,
    isBranch: Boolean = false,
    onDone: () -> Unit = {}
) {
    // Recomposes whenever the view model's state flow emits; shop ownership and the load error
    // below are both read from this snapshot.
    val profile by viewModel.stateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val mode = remember { mutableStateOf(SetupMode.Create) }
    val ownerName = remember { mutableStateOf("") }
    // Seeded once from AuthScreens.readFlag(), or empty when it returns null; remember keeps user
    // edits across recompositions.
    val fullName = remember { mutableStateOf(AuthScreens.readFlag() ?: "") }
    val ownerPhone = remember { mutableStateOf("") }
    val ownerAddress = remember { mutableStateOf("") }
    val createCode = remember { mutableStateOf("") }
    // Recomputed on every recomposition from the raw field, so canSubmit always judges the
    // normalized form of what was typed.
    val safeCreateCode = CodeNormalizer.normalizeCode(createCode.value)
    val asBranch = remember { mutableStateOf(true) }
    val showNameError = remember { mutableStateOf(false) }
    val showCodeError = remember { mutableStateOf(false) }
    val isSubmitting = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val showDialog = remember { mutableStateOf(false) }
    val repairEnabled = remember { mutableStateOf(false) }
    val accessoriesEnabled = remember { mutableStateOf(false) }
    val showScanner = remember { mutableStateOf(false) }

    val owned = profile.shop
    // A null shop gives false through the safe call, so users without any shop never see the
    // branch-only path.
    val hasOwnedShop = owned?.isOwner == true

    // ŞUBE BUTONU KONTROLÜ
    val canCreateBranchOnly = mode.value == SetupMode.Create && isBranch && hasOwnedShop && asBranch.value
    // Create mode needs only a non-blank ownerName; every other mode needs a code that passes
    // isValidCode after normalization.
    val canSubmit = when (mode.value) {
        SetupMode.Create -> ownerName.value.isNotBlank()
        else -> CodeNormalizer.isValidCode(safeCreateCode)
    }

    // Keyed on owned, so the field is reset to the new shop's name whenever the loaded shop
    // changes, and to empty when there is none.
    val source = remember(owned) { mutableStateOf(owned?.name ?: "") }
    val content: @Composable () -> Unit = {
        SetupScreen(
            canSubmit, scope, canCreateBranchOnly, source, viewModel, onDone,
            hasOwnedShop, isBranch, mode, error, asBranch, ownerName, ownerPhone, ownerAddress, repairEnabled,
            accessoriesEnabled, fullName, createCode, showScanner, isSubmitting
        )
    }

    // A branch flow gets a scaffold whose back button calls onDone; the first-run flow is full
    // screen with a greeting and a sign-out button instead.
    if (isBranch) {
        DetailScaffold(
            title = if (canCreateBranchOnly) "Yeni Şube" else "Yeni İşletme",
            onBack = onDone
        ) {
            content()
        }
    } else {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Hoş geldiniz",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineLarge
                )
                TextButton(onClick = { viewModel.signOut() }) {
                    Text(text = "Çıkış")
                }
            }
            // A profile load error is shown above the form together with a retry that relaunches
            // viewModel.refresh in the screen's scope.
            val name = profile.error
            if (name != null) {
                HintText(text = name, color = MaterialTheme.colorScheme.error)
                HintText(text = "İşletmeniz varsa yüklenince açılır; yeni işletme kurmanız gerekmez.")
                TextButton(
                    onClick = { scope.launch { viewModel.refresh() } },
                    modifier = Modifier.padding(horizontal = 4.dp)
                ) {
                    Text(text = "Tekrar dene")
                }
            }
            content()
        }
    }

    // The form's "QR" opens the scanner; the code read is formatted into the field and, when valid, submitted
    // (InviteCodeSubmitAction, as the first commit's ProductActionLambda kind 1 builds it).
    if (showScanner.value) {
        // The dismiss lambda clears showScanner, which removes the scanner on the next
        // recomposition; canCreateBranchOnly is passed as the value computed in this composition.
        ScanScreens.QrScreen(
            { showScanner.value = false }, 0,
            InviteCodeSubmitAction(
                showScanner, createCode, isSubmitting, error, source, ownerName, ownerPhone, ownerAddress, mode, fullName,
                accessoriesEnabled, repairEnabled, scope, onDone, viewModel, canCreateBranchOnly
            ),
            currentComposer, 54
        )
    }

    if (showDialog.value) {
        Dialog(
            onDismissRequest = { showDialog.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // onConfirm passes a fresh empty state as source, ownerName in the businessName slot
            // and fullName in the ownerName slot, and canCreateBranchOnly as isBranch.
            SetupConfirmContent(
                canCreateBranchOnly = canCreateBranchOnly,
                isSubmitting = isSubmitting.value,
                error = error.value,
                onDismiss = { showDialog.value = false },
                onConfirm = {
                    submitOnce(
                        scope, isSubmitting, error, canCreateBranchOnly, viewModel, onDone, mutableStateOf(""), ownerName,
                        ownerPhone, ownerAddress, mode, fullName, accessoriesEnabled, repairEnabled, createCode
                    )
                }
            )
        }
    }
}

/**
 * Stateless: the caller owns checked and must update it in onCheckedChange, or the switch snaps
 * back.
 */
@Composable
fun SettingRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the texts take the leftover width, which pushes the switch to the row's
        // end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title)
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * The form's submit (its button, the confirm dialog, a scanned invite code): creates the business or
 * the branch, or joins with the code (shopSetupCoroutine). Every field state is passed in so all of
 * them share one submit path.
 */
@Suppress("UNUSED_PARAMETER")
internal fun submitOnce(
    scope: CoroutineScope,
    isSubmitting: MutableState<Boolean>,
    error: MutableState<String?>,
    isBranch: Boolean,
    viewModel: ShopViewModel,
    onDone: () -> Unit,
    source: MutableState<String>,
    businessName: MutableState<String>,
    phone: MutableState<String>,
    address: MutableState<String>,
    mode: MutableState<SetupMode>,
    ownerName: MutableState<String>,
    accessoriesEnabled: MutableState<Boolean>,
    repairEnabled: MutableState<Boolean>,
    createCode: MutableState<String>
) {
    // gönderim sürerken ikinci bir gönderimi engeller
    if (isSubmitting.value) return
    // Set synchronously before launching, so a second tap arriving before the coroutine starts
    // already hits the guard above.
    isSubmitting.value = true
    // Clears the message from an earlier failed attempt so it is not shown during the new one.
    error.value = null
    // The current shop is read when the coroutine starts and wrapped in its own state holder; the
    // source parameter is not forwarded.
    scope.launch {
        // The flag is reset when the coroutine ends; a failure is shown in error.
        shopSetupCoroutine(
            isBranch, viewModel, onDone, mutableStateOf<Shop?>(viewModel.stateFlow.value.shop), businessName, phone, address,
            mode, ownerName, repairEnabled, accessoriesEnabled, createCode, error, isSubmitting
        )
    }
}

private suspend fun saveProfile(name: String) {
    // Without a value from currentShopName the function returns without writing anything.
    val uid = SupabaseClients.currentShopName() ?: return
    // runCatching discards any network or database failure, so callers get no signal of whether
    // the write happened.
    runCatching {
        SupabaseClients.supabase.from("profiles").upsert(
            buildJsonObject {
                put("user_id", uid)
                put("full_name", name)
            }
        ) {
            // Conflicting on user_id turns a repeated save for the same id into an update of its
            // existing row rather than a second row.
            onConflict = "user_id"
        }
    }
}
