package app.shop.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils
import pro.elde.app.core.Device

/**
 * What the shared listing carries (DealPanel's share screen, in its card): the price ([showPrice], at [price] or the
 * device's list price) and the link to the listing ([withLink], which DeferredActionRunner's kind 9 adds to the text).
 */
@Composable
fun ShareVisibilityOptions(device: Device, showPrice: MutableState<Boolean>, price: MutableState<Double?>, withLink: MutableState<Boolean>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(device.model, style = MaterialTheme.typography.titleMedium)
        OptionRow("Fiyatı göster", showPrice) {
            if (showPrice.value) Text(FormatUtils.formatLira(price.value ?: device.listPrice), style = MaterialTheme.typography.bodySmall)
        }
        OptionRow("Bağlantıyı ekle", withLink) {}
    }
}

/** DealPanel's request button label (mode 0: the seller verification sent). */
object DealComposables {
    @JvmField val requestButton: @Composable RowScope.() -> Unit = { Text("Gönder") }
}

@Composable
private fun OptionRow(label: String, state: MutableState<Boolean>, extra: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label)
            extra()
        }
        Switch(checked = state.value, onCheckedChange = { state.value = it })
    }
}
