/*
 * Provides two form sections for a shop's prices, each writing user input straight into string or
 * boolean states owned by the caller. The price section always shows a sale price field and adds a
 * private cost field only when shop.isOwnOrIsAdmin() returns true. The network section shows a
 * switch under the shop's display name and reveals an optional network price field only while the
 * switch is on.
 */
package app.ui.screens

import app.ui.screens.PriceInputField as LabeledTextField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Shop

@Composable
fun ShopPriceFields(
    shop: Shop,
    cost: MutableState<String>,
    salePrice: MutableState<String>,
) = Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
    // When the check fails, the cost field is simply not shown, and whatever cost already holds is
    // left untouched.
    if (shop.isOwnOrIsAdmin()) {
        LabeledTextField("Alış · sadece siz", cost.value, true, { cost.value = it })
    }
    LabeledTextField("Satış fiyatı", salePrice.value) { salePrice.value = it }
}

@Composable
fun ShopNetworkFields(
    shop: Shop,
    showInNetwork: MutableState<Boolean>,
    networkPrice: MutableState<String>,
) {
    // The text column takes the weighted width, which pushes the switch to the row's end edge
    // whatever the length of the display name.
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Outlined.Share, null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text("Ağda göster")
            Text(
                shop.displayName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Switch(checked = showInNetwork.value, onCheckedChange = { showInNetwork.value = it })
    }
    // Turning the switch off only hides the field. networkPrice keeps its text and shows it again
    // when the switch is turned back on.
    if (showInNetwork.value) {
        Column(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            LabeledTextField("Ağ fiyatı (isteğe bağlı)", networkPrice.value) { networkPrice.value = it }
        }
    }
}
