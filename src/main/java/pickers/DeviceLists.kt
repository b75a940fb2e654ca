/*
 * Draws devices as tappable rows for callers that hold a Composer directly. deviceList wraps
 * DeviceRows in a composable lambda, casts it to its (Composer, Int) form and invokes it with the
 * caller's composer and 0.
 */
package pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Device

/** The device lists that compiled-form code draws (app/shop/ui2/ReturnSectionContent, kinds 2 and 3). */
object DeviceLists {
    /** [items]' devices one a row (model, then IMEI and colour); a tapped row is handed to [onPick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun deviceList(items: List<*>, onPick: (Any?) -> Unit, composer: Composer, changed: Int) =
        ((@Composable { DeviceRows(items, onPick) }) as (Composer, Int) -> Unit)(composer, 0)

    @Composable
    private fun DeviceRows(items: List<*>, onPick: (Any?) -> Unit) {
        // Dividers go only between rows, never above the first one, so three items get two
        // dividers.
        items.forEachIndexed { i, item ->
            if (i > 0) HorizontalDivider()
            // An item that is not a Device still gets a row. Its title is the item's toString()
            // and it has no detail line.
            val device = item as? Device
            // The whole padded row is clickable, and onPick receives the original item rather than
            // the cast value.
            Column(Modifier.fillMaxWidth().clickable { onPick(item) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(device?.let { "${it.brand} ${it.model}" } ?: item.toString(), fontWeight = FontWeight.Medium)
                // Null parts are dropped. With no IMEI and a colour of "Siyah" the line reads
                // "Siyah", and with both null it is empty, so the check below skips the second
                // Text.
                val detail = listOfNotNull(device?.imei, device?.color).joinToString(" · ")
                if (detail.isNotEmpty()) {
                    Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
