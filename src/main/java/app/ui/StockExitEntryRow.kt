/*
 * Draws one tappable report row for the stock-exit list: an alert-tinted icon, a title over a
 * muted description, and a trailing arrow.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Outbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ShopColors

/** The report's "Stoktan çıkanlar" row (moved out of app/account/ui/ShopSectionContent.kt's branch 8, which calls it). */
@Composable
fun StockExitEntryRow(onClick: () -> Unit) {
    // Clickable comes before padding, so the whole padded row takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons are decorative, so screen readers read only the two texts.
        Icon(Icons.Outlined.Outbox, contentDescription = null, tint = ShopColors.Alert)
        // Weight 1 gives the texts all width left between the icons, keeping the arrow at the
        // row's end.
        Column(modifier = Modifier.weight(1.0f)) {
            Text("Stoktan çıkanlar")
            Text(
                "İade ve stoktan çıkarılan cihazlar · kim, neden, ne zaman",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Auto-mirrored, so in right-to-left layouts the arrow points the other way.
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.outline,
        )
    }
}
