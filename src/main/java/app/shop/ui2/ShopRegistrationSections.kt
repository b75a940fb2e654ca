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
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import app.branches.ui.ShopFormScreens
import app.launcher.ClickHandler
import app.shop.FormatUtils
import pro.elde.app.core.AuthSession
import pro.elde.app.core.Shop

// The sections of ShopRegistrationSheet, the network registration form; each one reads and writes the sheet's state holders.

/**
 * The shop photo: the first commit's photo card (ShopFormCardContent, the network form's mode 0) over the sheet's states,
 * which the sheet hands on in the card's order: the upload flag, its message, the gallery, the context, the camera, the
 * camera permission and the camera's pending file.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShopPhotoSection(
    shop: Shop, uploading: MutableState<String?>, message: MutableState<Boolean>, gallery: ManagedActivityResultLauncher<*, *>,
    context: Context, camera: ManagedActivityResultLauncher<*, *>, permission: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    pendingPhoto: MutableState<String?>, scope: CoroutineScope, session: AuthSession,
) {
    val card = ShopFormCardContent(
        shop, uploading as MutableState<Boolean>, message as MutableState<String?>, gallery, context, camera, permission,
        pendingPhoto as MutableState<Uri?>, scope, session, 0,
    )
    Column(Modifier.fillMaxWidth().padding(12.dp)) { card(this, B0.s_2.wrap(currentComposer), 0) }
    ReloadAfterPhotoJob(session, (uploading as MutableState<Boolean>).value)
}

/**
 * The address: province (picked from the provinces that start with what is typed), district, neighbourhood and street,
 * then the map point ("Düzenlemek için haritaya dokunun": a tap opens the map picker). "Konumumu kullan" asks for the
 * location permission, whose answer locates the phone; "Haritadan işaretle" opens the map picker.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShopAddressSection(
    locationPermission: ManagedActivityResultLauncher<*, *>, location: MutableState<Pair<Double, Double>?>, shop: Shop,
    address: MutableState<TextFieldValue>, city: MutableState<String>, district: MutableState<String>,
    neighborhood: MutableState<TextFieldValue>, locating: MutableState<Boolean>, error: MutableState<String?>,
    mapPicker: MutableState<Boolean>,
) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val cityQuery = remember { mutableStateOf(city.value) }
        if (cityQuery.value != city.value && city.value.isNotEmpty()) cityQuery.value = city.value
        OutlinedTextField(cityQuery.value, { cityQuery.value = it; city.value = "" }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("İl") })
        val typed = FormatUtils.normalizeTurkish(cityQuery.value.trim())
        if (city.value.isEmpty() && typed.isNotEmpty()) {
            ProvinceList.provinces.map { it as String }.filter { FormatUtils.normalizeTurkish(it).startsWith(typed) }.take(5).forEach { name ->
                Text(name, Modifier.fillMaxWidth().clickable { city.value = name; cityQuery.value = name }.padding(vertical = 8.dp))
            }
        }
        OutlinedTextField(district.value, { district.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("İlçe") })
        OutlinedTextField(neighborhood.value, { neighborhood.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { Text("Mahalle") })
        OutlinedTextField(address.value, { address.value = it }, Modifier.fillMaxWidth(), label = { Text("Adres") })
        location.value?.let { (lat, lng) ->
            Box(Modifier.fillMaxWidth().height(140.dp).clip(RoundedCornerShape(12.dp))) {
                key(lat, lng) { ShopFormScreens.showMapPreview(lat, lng, Modifier.fillMaxSize()) }
                Box(Modifier.fillMaxSize().clickable { mapPicker.value = true })
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (locating.value) CircularProgressIndicator(Modifier.padding(8.dp))
            else TextButton(onClick = {
                error.value = null
                PermissionRequestAction(locationPermission as ClickHandler, 0).invoke()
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
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        singleLine = true,
        label = { Text("Numara") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    )
}

/** The network rules: a link that opens them ([showRules]) and the acceptance box, kept in the draft's rulesAccepted. */
@Composable
fun NetworkRulesSection(showRules: MutableState<Boolean>, draft: MutableState<TaxDraft>) {
    TextButton(onClick = { showRules.value = true }, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Ağ kurallarını oku") }
    Row(
        Modifier.fillMaxWidth().clickable { draft.value = draft.value.copy(rulesAccepted = !draft.value.rulesAccepted) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = draft.value.rulesAccepted, onCheckedChange = { @Suppress("UNCHECKED_CAST") app.count.ui.StateSetterLambda(draft as MutableState<Any?>, 13)(it) })
        Text("Ağ kurallarını okudum, kabul ediyorum")
    }
}

/** Sharing the stock's phones in the network (offered before the first save). */
@Composable
fun NetworkSharingSwitch(share: MutableState<Boolean>) {
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Stoktaki telefonlarımı ağda paylaş", Modifier.weight(1f))
        Switch(checked = share.value, onCheckedChange = { share.value = it })
    }
}

/** What is still missing before the form can be sent, one line each. */
@Composable
fun MissingFieldsList(errors: List<String>) {
    Column(Modifier.padding(16.dp)) { errors.forEach { Text("• $it", color = MaterialTheme.colorScheme.error) } }
}
