package app.shop.ui2

import android.Manifest
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.AuthSession
import pro.elde.app.core.Shop

// The sections of ShopRegistrationSheet, the network registration form; each one reads and writes the sheet's state holders.

/**
 * The shop photo: the current one (or the name's initial), a progress ring while it uploads, and the two sources. The
 * gallery opens the image picker; the camera first asks for the camera permission, whose answer opens the camera.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun ShopPhotoSection(
    shop: Shop, photo: MutableState<String?>, uploading: MutableState<Boolean>, gallery: ManagedActivityResultLauncher<*, *>,
    context: Context, camera: ManagedActivityResultLauncher<*, *>, permissions: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    error: MutableState<String?>, scope: CoroutineScope, session: AuthSession,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        ShopPhoto(shop.name, photo.value ?: shop.photoUrl, 64.dp)
        if (uploading.value) CircularProgressIndicator()
        else Column {
            TextButton(onClick = { (gallery as ManagedActivityResultLauncher<String, *>).launch("image/*") }) { Text("Galeriden seç") }
            TextButton(onClick = { permissions.launch(arrayOf(Manifest.permission.CAMERA)) }) { Text("Fotoğraf çek") }
        }
    }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
}

/**
 * The address: province, district, neighbourhood and street, then the map point. "Konumumu kullan" asks for the
 * location permission, whose answer locates the phone; "Haritadan işaretle" (or a tap on the point) opens the map picker.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShopAddressSection(
    locationPermission: ManagedActivityResultLauncher<*, *>, location: MutableState<Pair<Double, Double>?>, shop: Shop,
    address: MutableState<TextFieldValue>, city: MutableState<String>, district: MutableState<String>,
    neighborhood: MutableState<TextFieldValue>, locating: MutableState<Boolean>, error: MutableState<String?>,
    mapPicker: MutableState<Boolean>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(city.value, { city.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("İl") })
        OutlinedTextField(district.value, { district.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("İlçe") })
        OutlinedTextField(neighborhood.value, { neighborhood.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Mahalle") })
        OutlinedTextField(address.value, { address.value = it }, Modifier.fillMaxWidth(), label = { Text("Adres") })
        Text(
            location.value?.let { "Konum: %.5f, %.5f".format(it.first, it.second) } ?: "Konum seçilmedi",
            Modifier.fillMaxWidth().clickable { mapPicker.value = true },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (locating.value) CircularProgressIndicator(Modifier.padding(8.dp))
            else TextButton(onClick = {
                error.value = null
                (locationPermission as ManagedActivityResultLauncher<Array<String>, *>)
                    .launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }) { Text("Konumumu kullan") }
            TextButton(onClick = { mapPicker.value = true }) { Text("Haritadan işaretle") }
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
    }
}

/** The WhatsApp number other shops write to: digits, '+' and spaces only. */
@Composable
fun WhatsAppNumberField(number: MutableState<TextFieldValue>) {
    OutlinedTextField(
        value = number.value,
        onValueChange = { number.value = it.copy(text = it.text.filter { c -> c.isDigit() || c == '+' || c == ' ' }) },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        label = { Text("WhatsApp numarası") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    )
}

/** The network rules: a link that opens them ([showRules]) and the acceptance box, kept in the draft's rulesAccepted. */
@Composable
fun NetworkRulesSection(showRules: MutableState<Boolean>, draft: MutableState<TaxDraft>) {
    TextButton(onClick = { showRules.value = true }) { Text("Ağ kurallarını oku") }
    Row(
        Modifier.fillMaxWidth().clickable { draft.value = draft.value.copy(rulesAccepted = !draft.value.rulesAccepted) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = draft.value.rulesAccepted, onCheckedChange = { draft.value = draft.value.copy(rulesAccepted = it) })
        Text("Ağ kurallarını okudum, kabul ediyorum")
    }
}

/** Sharing the stock's phones in the network (offered before the first save). */
@Composable
fun NetworkSharingSwitch(share: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Stoktaki telefonlarımı ağda paylaş", Modifier.weight(1f))
        Switch(checked = share.value, onCheckedChange = { share.value = it })
    }
}

/** What is still missing before the form can be sent, one line each. */
@Composable
fun MissingFieldsList(errors: List<String>) {
    errors.forEach { Text("• $it", color = MaterialTheme.colorScheme.error) }
}
