package app.branches.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils
import app.shop.ui2.ProvinceList
import app.shop.ui2.TaxDraft
import app.shop.ui2.saveApplication
import app.ui.AppDialog
import app.ui.SectionHint
import kotlinx.coroutines.launch
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.LocalContext
import app.shop.ui2.GeocodeByNameCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.elde.app.core.ShopViewModel

/**
 * The network application (or, when [alreadyRequested], its edit): the shop's province and district, the
 * WhatsApp number other shops write to, the address, sharing the stock, and the network rules; saveApplication
 * sends it.
 */
@Composable
fun JoinNetworkDialog(viewModel: ShopViewModel, alreadyRequested: Boolean, onClose: () -> Unit) {
    val shop = viewModel.stateFlow.collectAsState().value.shop ?: return
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf(false) }
    val city = remember { mutableStateOf(shop.networkCity.orEmpty()) }
    val district = remember { mutableStateOf(shop.networkDistrict.orEmpty()) }
    val phone = remember { mutableStateOf(shop.networkPhone ?: shop.phone.orEmpty()) }
    val shareAll = remember { mutableStateOf(true) }
    val location = remember { mutableStateOf(shop.networkLat?.let { lat -> shop.networkLng?.let { lat to it } }) }
    val address = remember { mutableStateOf(shop.networkAddress ?: shop.address.orEmpty()) }
    val draft = remember { mutableStateOf(TaxDraft()) }
    val error = remember { mutableStateOf<String?>(null) }
    val cityQuery = remember { mutableStateOf(city.value) }
    val context = LocalContext.current

    AppDialog(
        title = if (alreadyRequested) "Ağ profili" else "Ağa katıl",
        onClose = onClose,
        bottomBar = {
            Button(
                onClick = {
                    scope.launch {
                        saveApplication(
                            shop, alreadyRequested, false, viewModel, onClose, busy, city, district, phone, shareAll,
                            location, address, draft, error,
                        )
                    }
                },
                enabled = !busy.value,
                modifier = Modifier.fillMaxWidth().padding(16.dp).height(50.dp),
            ) { Text(if (alreadyRequested) "Kaydet" else "Başvur") }
        },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            OutlinedTextField(
                value = cityQuery.value,
                onValueChange = { cityQuery.value = it; city.value = "" },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text("İl") },
            )
            // The provinces that start with what is typed; picking one fills the field.
            val typed = FormatUtils.normalizeTurkish(cityQuery.value.trim())
            if (city.value.isEmpty() && typed.isNotEmpty()) {
                ProvinceList.provinces.map { it as String }.filter { FormatUtils.normalizeTurkish(it).startsWith(typed) }.take(5).forEach { name ->
                    Text(
                        name,
                        modifier = Modifier.fillMaxWidth().clickable { city.value = name; cityQuery.value = name }.padding(vertical = 8.dp),
                    )
                }
            }
            OutlinedTextField(
                value = district.value,
                onValueChange = { district.value = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text("İlçe") },
            )
            OutlinedTextField(
                value = phone.value,
                onValueChange = { phone.value = it.filter { c -> c.isDigit() || c == '+' || c == ' ' } },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text("WhatsApp numarası") },
            )
            OutlinedTextField(
                value = address.value,
                onValueChange = { address.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Adres") },
            )
            // The address's place on the map (the phone's geocoder), which other shops get directions to.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    location.value?.let { "Konum: %.5f, %.5f".format(it.first, it.second) } ?: "Konum seçilmedi",
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                TextButton(enabled = address.value.isNotBlank(), onClick = {
                    scope.launch {
                        val query = listOf(address.value, district.value, city.value).filter { it.isNotBlank() }.joinToString(", ")
                        @Suppress("UNCHECKED_CAST")
                        val found = withContext(Dispatchers.IO, GeocodeByNameCoroutine(context, query, null) as suspend CoroutineScope.() -> Any?) as Pair<Double, Double>?
                        if (found == null) error.value = "Adres haritada bulunamadı. Adresi mahalle, ilçe ve il ile yazın."
                        else { location.value = found; error.value = null }
                    }
                }) { Text("Adresi haritada bul") }
            }
            if (!alreadyRequested) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Stoktaki telefonlarımı ağda paylaş", Modifier.weight(1f))
                    Switch(checked = shareAll.value, onCheckedChange = { shareAll.value = it })
                }
            }
            if (shop.networkRulesAt == null) {
                Row(
                    Modifier.fillMaxWidth().clickable { draft.value = draft.value.copy(rulesAccepted = !draft.value.rulesAccepted) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = draft.value.rulesAccepted, onCheckedChange = { draft.value = draft.value.copy(rulesAccepted = it) })
                    Text("Ağ kurallarını okudum, kabul ediyorum")
                }
            }
            SectionHint("Diğer işletmeler işletmenizi, ilinizi ve WhatsApp numaranızı görür; satış fiyatınız ve müşterileriniz görünmez.")
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
