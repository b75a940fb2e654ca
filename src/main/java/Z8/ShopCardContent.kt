package Z8

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ui2.TaxInfoLoader
import app.shop.ui2.VerificationStatus
import pro.elde.app.core.Shop

/**
 * A shop card of the network settings (app/shop/ui3/SharingPanel), the owner's tap setting [open] to open its form:
 * kind 0 the network profile (place, address, WhatsApp, and where the shop stands in the network), kind 1 the seller
 * verification's state ([VerificationStatus], its button opening the form).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShopCardContent(shop: Shop, open: MutableState<*>, kind: Int) {
    if (kind == 1) {
        val info = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(shop.shopId, shop.taxStatus) { info.value = TaxInfoLoader.load(shop.taxStatus, shop) }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            VerificationStatus(shop.taxStatus, info, open as MutableState<Boolean>, shop)
        }
        return
    }
    val place = listOfNotNull(shop.networkCity, shop.networkAddress, shop.networkPhone).filter { it.isNotBlank() }.joinToString(" · ")
    Column(
        Modifier.fillMaxWidth().clickable(enabled = shop.isOwner) { (open as MutableState<Boolean>).value = true }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text("Ağ profili", fontWeight = FontWeight.Medium)
        Text(place.ifEmpty { "Bilgi yok" }, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Text(shop.getNetworkVisibilityMessage(), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
    }
}
