package Z8

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Shop

/**
 * A shop card of the network settings (app/shop/ui3/SharingPanel): kind 0 the network profile (place, address, WhatsApp,
 * and where the shop stands in the network), kind 1 the seller verification; the owner's tap sets [open] to open its
 * form.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShopCardContent(shop: Shop, open: MutableState<*>, kind: Int) {
    val title = if (kind == 0) "Ağ profili" else "Vergi levhası"
    val detail = if (kind == 0) {
        listOfNotNull(shop.networkCity, shop.networkAddress, shop.networkPhone).filter { it.isNotBlank() }.joinToString(" · ")
            .ifEmpty { "Bilgi yok" }
    } else if (shop.taxStatus == "pending") "İnceleniyor" else "Satıcı doğrulamasından sonra fiyatlarınız ağda görünür."
    Column(
        Modifier.fillMaxWidth().clickable(enabled = shop.isOwner) { (open as MutableState<Boolean>).value = true }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(title, fontWeight = FontWeight.Medium)
        Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        if (kind == 0) {
            Text(shop.getNetworkVisibilityMessage(), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
        }
    }
}
