@file:Suppress("UNCHECKED_CAST")

package app.shop.ui3

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.formatWarranty
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import app.shop.ui2.ShopFormCardContent
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

// The cards of the shop info sheet (ShopSettingsDialog), each with the states it edits; the fields' labels and the card
// fee's placeholder are the first commit's (SecondaryEntries).

private val field = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)

/**
 * The shop's photo: the first commit's photo card (ShopFormCardContent, the shop info's mode 1): the avatar, "Seç" from
 * the gallery, "Çek" with the camera (asks for the permission first) and, with a photo, "Kaldır".
 */
@Composable
internal fun ColumnScope.ShopPhotoContent(
    shop: Shop,
    photoUploading: MutableState<Boolean>,
    photoError: MutableState<String?>,
    pickImageLauncher: ActivityResultLauncher<String>,
    context: Context,
    cameraLauncher: ActivityResultLauncher<Uri>,
    cameraPermissionLauncher: ActivityResultLauncher<String>,
    cameraPhotoUri: MutableState<Uri?>,
    scope: CoroutineScope,
    viewModel: ShopViewModel,
) {
    val card = ShopFormCardContent(
        shop, photoUploading, photoError, pickImageLauncher as c.i<*, *>, context, cameraLauncher as c.i<*, *>,
        cameraPermissionLauncher as c.i<*, *>, cameraPhotoUri, scope, viewModel, 1,
    )
    Column(field) { card(this, B0.s_2.wrap(currentComposer), 0) }
    app.shop.ui2.ReloadAfterPhotoJob(viewModel, photoUploading.value)
}

/** The shop's name, phone and address; only the owner may change them. */
@Composable
internal fun ColumnScope.ShopInfoFields(isOwner: Boolean, shopName: MutableState<String>, phone: MutableState<String>, address: MutableState<String>) {
    OutlinedTextField(shopName.value, { shopName.value = it }, field, enabled = isOwner, label = SecondaryEntries.memberEntry as @Composable () -> Unit, singleLine = true)
    OutlinedTextField(phone.value, { phone.value = it }, field, enabled = isOwner, label = SecondaryEntries.nameHintEntry as @Composable () -> Unit,
        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
    OutlinedTextField(address.value, { address.value = it }, field, enabled = isOwner, label = SecondaryEntries.phoneHintEntry as @Composable () -> Unit)
}

/** The card fee rate (%) taken off a card payment's profit. */
@Composable
internal fun ColumnScope.PaymentMethodField(cardFeeRate: MutableState<String>) {
    OutlinedTextField(cardFeeRate.value, { cardFeeRate.value = it }, field, label = { Text("Kart komisyonu (%)") },
        placeholder = SecondaryEntries.codeHintEntry as @Composable () -> Unit,
        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
}

/** The shop's services: accessory sales and the repair service. */
@Composable
internal fun ColumnScope.ServiceFields(accessoriesEnabled: MutableState<Boolean>, repairEnabled: MutableState<Boolean>) {
    SwitchRow("Aksesuar satışı", accessoriesEnabled)
    SwitchRow("Tamir servisi", repairEnabled)
}

private val warrantyChoices = listOf(null, 3, 6, 12, 24)

/** The shop's own warranty for a second-hand device sold without one, picked from a menu. */
@Composable
internal fun ColumnScope.WarrantyFields(warrantyPickerVisible: MutableState<Boolean>, warranty: MutableState<Int?>) {
    Row(field, verticalAlignment = Alignment.CenterVertically) {
        Text("2. el garanti", Modifier.weight(1f))
        TextButton(onClick = { warrantyPickerVisible.value = true }) { Text(formatWarranty(warranty.value)) }
        DropdownMenu(expanded = warrantyPickerVisible.value, onDismissRequest = { warrantyPickerVisible.value = false }) {
            warrantyChoices.forEach { months ->
                DropdownMenuItem(text = { Text(formatWarranty(months)) }, onClick = {
                    warranty.value = months
                    warrantyPickerVisible.value = false
                })
            }
        }
    }
}

/** The user's own name, as the team list and the sales show it. */
@Composable
internal fun ColumnScope.OwnerField(name: MutableState<String>) {
    OutlinedTextField(name.value, { name.value = it }, field, label = SecondaryEntries.businessEntry as @Composable () -> Unit, singleLine = true)
}

@Composable
private fun SwitchRow(label: String, state: MutableState<Boolean>) {
    // The whole row (its label too) toggles the switch.
    Row(Modifier.fillMaxWidth().toggleable(state.value, role = Role.Switch) { state.value = it }.padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = state.value, onCheckedChange = null)
    }
}
