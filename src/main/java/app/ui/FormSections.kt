package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.shop.InvoiceType

/** The forms' code scanner as SaveTask replays it: the service intake's ScanDialog ([imei] reads an IMEI, else a label). */
@Composable
fun CodeScanner(title: String, imei: Boolean, onDismiss: () -> Unit, onResult: (String) -> Unit) =
    ScanDialog(title, imei, onDismiss, onResult)

/** The forms' parts as the compiled-form content calls them (FormSections.x, the composer last). */
object FormSections {
    /** A choice among a few as a chip (ScreenAction, kind 4): its text, whether chosen, the action that chooses it. */
    @JvmStatic
    fun ChoiceChip(text: String, selected: Boolean, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val f: @Composable () -> Unit = { FilterChip(selected = selected, onClick = { onClick() }, label = { Text(text) }) }
        @Suppress("UNCHECKED_CAST")
        (f as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** The invoice's kind as chips (app/shop/dispatch/ActionDispatcher.java, kind 22): "Müşteri adına" or "İsimli fatura". */
    @JvmStatic
    @Composable
    fun StatusSelector(selected: InvoiceType, onSelect: (InvoiceType) -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            InvoiceType.entries.forEach { type -> FilterChip(selected = type == selected, onClick = { onSelect(type) }, label = { Text(type.label) }) }
        }
    }
}

/** The repair's place (in-house or an outside service, and its name) under the name ActionHandler calls: [DeviceField]. */
@androidx.compose.runtime.Composable
fun LocationVendorSection(source: app.repair.JobSource, vendor: String, onSource: (app.repair.JobSource) -> Unit, onVendor: (String) -> Unit) =
    DeviceField(source, vendor, onSource, onVendor)
