/*
 * Renders a device's detail section in one of two forms chosen by an integer mode. Mode 0 shows
 * the shared labels section for the device. Any other value stacks rows for accessories, warranty
 * and invoice, then IMEI and description when they are present. Each optional block draws its own
 * divider first, so a divider only appears above a block that is actually shown.
 */
package app.shop.ui4

import accessories.dialogs.ImeiChecks
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import labels.DataSource as DeviceKind
import androidx.compose.material3.HorizontalDivider as EmptyState
import app.ui.ImeiRow
import app.ui.LabeledValueRow
import app.ui.renderItemLabels as LabelsSection
import app.branches.ui.DeadlineLabel as WarrantyStatus
import pro.elde.app.features.belrotix.rememberLabelStore
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

internal class DeviceDetailsContent(
    private val `$device`: Device,
    private val `$extra`: ShopViewModel,
    private val `$compactLayout`: Int
) {
    @Composable
    fun invoke() {
        when (`$compactLayout`) {
            // Mode 0 hands off entirely to the labels renderer, keyed by the device id and given a
            // label store remembered in this composition.
            0 -> LabelsSection(DeviceKind.DEVICE, `$device`.id, `$extra`, Modifier, rememberLabelStore())
            else -> {
                val device = `$device`
                val warrantyExpiry = device.warrantyUntil
                val warrantyType = device.warrantyType
                // Null and blank accessory text both fall back to a dash, so this row is always
                // shown with some value.
                var text = device.accessories?.let { if (it.isBlank()) null else it } ?: "—"
                LabeledValueRow("Kutu ve aksesuar", text)
                EmptyState()
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Garanti", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                    // The warranty status needs all three conditions. A type of "none" or a
                    // missing expiry date falls back to the free-text warranty note, which is
                    // again a dash when null or blank.
                    if (warrantyType != null && warrantyType != "none" && warrantyExpiry != null) {
                        WarrantyStatus(warrantyType, warrantyExpiry)
                    } else {
                        val note = device.warranty?.let { if (it.isBlank()) null else it } ?: "—"
                        Text(note, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                EmptyState()
                val invoice = device.invoiceType
                // A missing invoice type shows "Yok" rather than hiding the row.
                LabeledValueRow("Fatura", if (invoice != null) invoice.label else "Yok")
                // Only a valid IMEI gets its own block
                val imei = device.imei?.takeIf { ImeiChecks.isValid(it) }
                if (imei != null) {
                    EmptyState()
                    Box(modifier = Modifier.padding(horizontal = 18.dp, vertical = 6.dp)) {
                        ImeiRow(imei, `$extra`)
                    }
                }
                // Whitespace-only descriptions are dropped the same way as null ones.
                val description = device.description?.takeIf { !it.isBlank() }
                if (description != null) {
                    EmptyState()
                    Column(
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        Text(
                            "Açıklama",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(description)
                    }
                }
            }
        }
    }
}
