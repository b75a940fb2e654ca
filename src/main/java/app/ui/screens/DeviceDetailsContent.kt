/*
 * Composables for a device that has left stock: a title for the delete confirmation and a panel
 * with an exit icon, the exit status, an optional note and the exit time. The texts are Turkish,
 * and the time is formatted with the Turkish locale in the phone's default zone.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.FormatUtils
import theme.ShopColors as AppColors
import kotlinx.datetime.toJavaInstant
import pro.elde.app.core.Device
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Title of the delete confirmation dialog. */
@Composable
fun DeleteDeviceTitle(device: Device) {
    Text("${device.model} silinsin mi?")
}

/** Shows how and when a device left the stock. */
@Composable
fun DeviceDetailsContent(device: Device) {
    Column(Modifier.padding(18.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so accessibility services skip it and read only
            // the texts beside it.
            Icon(Icons.AutoMirrored.Outlined.Logout, contentDescription = null, tint = AppColors.StockExit)
            Spacer(Modifier.width(12.dp))
            Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                // Only the exact exitReason "return" shows the return label; any other value,
                // including null, shows the generic stock-exit label.
                val status = if (device.exitReason == "return") "İade edildi" else "Stoktan çıkarıldı"
                Text(status, fontWeight = FontWeight.Bold, fontSize = 17.sp)
                val note = device.exitNote
                if (note != null) {
                    // A null or blank note adds no line, so the status sits directly above the
                    // time.
                    if (!note.isBlank()) Text(note)
                }
                val at = device.exitedAt
                if (at != null) {
                    // The zone is read on each recomposition, so the shown time follows the
                    // phone's current zone setting.
                    val zone = ZoneId.systemDefault()
                    // The pattern prints the day without padding, the full month name, a
                    // four-digit year and 24-hour time, so an exit at 9:05 in the morning ends in
                    // "09:05".
                    val formatted = at.toJavaInstant().atZone(zone).format(DateTimeFormatter.ofPattern("d MMMM yyyy HH:mm", FormatUtils.TURKISH_LOCALE))
                    Text(formatted, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
