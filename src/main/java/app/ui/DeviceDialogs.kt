package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ui.formatDateTime
import app.shop.ui4.DeviceListLoader
import app.shop.ui4.TimelineEvent
import app.ui.screens.DevicePricesContent
import pro.elde.app.core.Device

/**
 * The device's history (DeviceListLoader: timeline, changes, trade-in origin, service jobs), newest
 * first under DevicePricesContent's header; the first three until "Tümünü gör".
 */
@Composable
fun showDeviceHistory(device: Device) {
    val history = remember(device.id) { mutableStateOf<List<TimelineEvent>>(emptyList()) }
    LaunchedEffect(device) { DeviceListLoader(device, history)(this) }
    val expanded = remember { mutableStateOf(true) }
    val showAll = remember { mutableStateOf(false) }
    val events = history.value
    DevicePricesContent(expanded.value && !showAll.value && events.size > 3, expanded, showAll, 1)
    if (!expanded.value) return
    for (event in if (showAll.value) events else events.take(3)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(event.icon, contentDescription = null, tint = event.tint, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(event.title, fontWeight = FontWeight.Medium)
                event.detail?.takeUnless { it.isBlank() }?.let {
                    Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            Text(formatDateTime(event.at), color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall)
        }
    }
}
