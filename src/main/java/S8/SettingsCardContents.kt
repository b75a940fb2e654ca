package S8

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ui2.BlockedShopsLoader
import app.shop.ui2.phoneVisibilityAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.BlockedShop

// The cards of the network settings (app/shop/ui3/SharingPanel); the leading or trailing number is the card's kind.

/** A card's row: its title, a line under it, tapped to [onClick]. */
@Composable
private fun CardRow(title: String, detail: String?, color: Color = Color.Unspecified, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(title, color = color, fontWeight = FontWeight.Medium)
        if (detail != null) Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * "Paylaşım" (kind 3): the owner's switch that shares all the shop's phones on the network or hides them all
 * ([enabled] holds the switch, [busy] is on while it is applied; a failure goes to [error]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SharingCardContent(
    kind: Int, enabled: MutableState<*>, error: MutableState<String?>, busy: MutableState<*>, scope: CoroutineScope, shop: Shop,
    stock: StockViewModel, viewModel: ShopViewModel,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("Telefonlarımı ağda paylaş", fontWeight = FontWeight.Medium)
            Text(
                "Ağdaki işletmeler telefonun modelini, durumunu ve ağ fiyatını görür; satış fiyatı ve IMEI görünmez.",
                color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall,
            )
        }
        Switch(
            checked = enabled.value == true,
            onCheckedChange = { on ->
                (enabled as MutableState<Boolean>).value = on
                scope.launch { phoneVisibilityAction(shop, on, stock, viewModel, busy as MutableState<Boolean>, error) }
            },
            enabled = shop.isOwner && busy.value != true,
        )
    }
}

/** "Güven" (kind 9): "Kefiller" sets [guarantors], "Kefil teyitleri" sets [requests] (each opens its sheet). */
@Suppress("UNCHECKED_CAST")
@Composable
fun TrustCardContent(kind: Int, guarantors: MutableState<*>, requests: MutableState<*>) {
    CardRow("Kefiller", "Kefil olduğunuz ve size kefil olan işletmeler") { (guarantors as MutableState<Boolean>).value = true }
    HorizontalDivider()
    CardRow("Kefil teyitleri", "Alıcıların kefillerinizden istediği teyitler") { (requests as MutableState<Boolean>).value = true }
}

/** "Gizlenen işletmeler" (kind 7): each hidden shop of [hidden] with "Geri al", which shows it again ([BlockedShopsLoader]). */
@Suppress("UNCHECKED_CAST")
@Composable
fun HiddenShopsCardContent(kind: Int, hidden: MutableState<List<*>>, shop: Shop, scope: CoroutineScope, viewModel: ShopViewModel) {
    hidden.value.forEachIndexed { i, item ->
        val blocked = item as BlockedShop
        if (i > 0) HorizontalDivider()
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(blocked.name, Modifier.weight(1f))
            TextButton(onClick = { app.account.ui.AccountCallback(scope, shop, blocked, viewModel, hidden)() }) { Text("Geri al") }
        }
    }
}

/** "Ağdan ayrıl" (the owner's): sets [confirm], which asks before leaving. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LeaveNetworkCardContent(confirm: MutableState<*>, kind: Int) {
    CardRow("Ağdan ayrıl", "Telefonlarınız ağdan kalkar; istediğinizde yeniden katılabilirsiniz.", theme.DestructiveColor) {
        (confirm as MutableState<Boolean>).value = true
    }
}
