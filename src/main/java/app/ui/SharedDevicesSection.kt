package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ui2.NetworkApi
import pro.elde.app.features.network.NetworkStats

/**
 * The network settings' shared phones (app/shop/ui3/SharingPanel): how many of the shop's phones the network sees, and
 * how many shared ones wait for their stock confirmation.
 */
@Composable
fun SharedDevicesSection(viewModel: pro.elde.app.core.ShopViewModel) {
    val shop = viewModel.stateFlow.collectAsState().value.shop ?: return
    val stats = remember { mutableStateOf<NetworkStats?>(null) }
    LaunchedEffect(shop.shopId) { stats.value = NetworkApi.instance.getStats(shop.shopId) }
    val s = stats.value ?: return
    Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text("Ağdaki telefonlarınız: ${s.myShared} / ${s.myStock}", fontWeight = FontWeight.SemiBold)
        val stale = s.myStale ?: 0
        if (stale > 0) {
            Text("$stale telefon teyit bekliyor", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}
