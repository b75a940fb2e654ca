package pro.elde.app.features.network

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui2.NetworkRepository
import app.ui.SectionCard
import pro.elde.app.core.ShopViewModel

/**
 * A sale to another shop of the network: when switched on, the buyer is picked from the shops that
 * network_sale_candidates finds for the typed name; the buyer then confirms the delivery.
 */
@Composable
fun SaleOptionsBlock(
    vm: ShopViewModel,
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    buyer: NetworkBuyer?,
    onBuyerChange: (NetworkBuyer?) -> Unit,
) {
    val shopId = vm.state.collectAsState().value.shop?.id
    val query = remember { mutableStateOf("") }
    val candidates = remember { mutableStateOf<List<NetworkBuyer>>(emptyList()) }
    LaunchedEffect(enabled, query.value, shopId) {
        if (enabled && shopId != null) {
            candidates.value = runCatching {
                NetworkRepository.fetchCandidates(shopId, query.value.trim()).filterIsInstance<NetworkBuyer>()
            }.getOrElse { emptyList() }
        }
    }
    SectionCard {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Bayi Hattı'nda bir işletmeye sat", Modifier.weight(1f))
            Switch(checked = enabled, onCheckedChange = { onEnabledChange(it); if (!it) onBuyerChange(null) })
        }
        if (enabled) {
            Column(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                if (buyer != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(buyer.name, Modifier.weight(1f))
                        Text("Değiştir", Modifier.clickable { onBuyerChange(null) }, color = MaterialTheme.colorScheme.primary)
                    }
                } else {
                    OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), label = { Text("İşletme ara") }, singleLine = true)
                    candidates.value.forEach { c ->
                        Text(c.name, Modifier.fillMaxWidth().clickable { onBuyerChange(c) }.padding(vertical = 12.dp))
                    }
                }
            }
        }
    }
}
