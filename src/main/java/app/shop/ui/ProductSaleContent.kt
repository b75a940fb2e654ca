/*
 * Shows a full-screen chooser after a label scan: a heading, a search field tied to searchQuery,
 * an error line when errorMessage is set, the inStock devices, then the onList devices under their
 * own heading, and a cancel button. Typing only updates searchQuery; the lists are drawn exactly
 * as passed. Tapping any row calls onProceed with that device.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.StockScreens
import pro.elde.app.core.Device

/**
 * The scanned label's device list (StockScreens.stockDialog): a search over the unsold devices, those without a label
 * first, then those that carry one ("Etiketi olanlar"); a tap hands the device to [onProceed].
 */
@Composable
fun ProductSaleContent(
    inStock: List<Device>,
    onProceed: (Device) -> Unit,
    onList: List<Device>,
    devices: List<Device>,
    onCancel: () -> Unit,
    searchQuery: MutableState<String>,
    syncing: MutableState<Boolean>,
    pending: MutableState<Pair<Device, String>?>,
    errorMessage: MutableState<String?>,
) {
    // Each row gets this as its busy flag: true while syncing, or once a pending pair exists even
    // if syncing is false.
    val busy = syncing.value || pending.value != null
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(vertical = 16.dp)) {
            Text(
                "Vitrindeki cihazın etiketini okuttunuz; listeden o cihazı seçin.",
                Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
                fontWeight = FontWeight.SemiBold,
            )
            OutlinedTextField(
                searchQuery.value,
                { searchQuery.value = it },
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = { Text("Ara") },
                singleLine = true,
            )
            errorMessage.value?.let {
                Text(it, Modifier.padding(horizontal = 20.dp, vertical = 6.dp), color = MaterialTheme.colorScheme.error)
            }
            // Weight 1 gives the list only the height left over, so the cancel button below it
            // stays on screen however long the lists are.
            LazyColumn(Modifier.weight(1f)) {
                // The empty notice follows devices, not the two lists: with devices empty it shows
                // even if inStock has rows.
                if (devices.isEmpty()) {
                    item { Text("Stokta cihaz yok", Modifier.padding(20.dp), color = MaterialTheme.colorScheme.onSurfaceVariant) }
                }
                // Rows are keyed by id, and keys must be unique across the whole LazyColumn, so a
                // device may not appear in both lists.
                items(inStock, key = { it.id }) { StockScreens.deviceRow(it, busy) { onProceed(it) } }
                if (onList.isNotEmpty()) {
                    item { Text("Etiketi olanlar", Modifier.padding(horizontal = 20.dp, vertical = 6.dp), fontWeight = FontWeight.SemiBold) }
                }
                items(onList, key = { it.id }) { StockScreens.deviceRow(it, busy) { onProceed(it) } }
            }
            TextButton(onCancel, Modifier.align(Alignment.End).padding(horizontal = 16.dp)) { Text("Vazgeç") }
        }
    }
}
