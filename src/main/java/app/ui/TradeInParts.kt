/*
 * Draws the trade-in editor's parts: a save button, a form bound to one TradeIn value, and a
 * dialog for picking a catalog model. The form keeps no state of its own. Each edit builds a new
 * TradeIn with copy and passes it to onItemChange, so typed text shows only once the caller feeds
 * the updated item back. The caller also owns the condition menu's open flag and the IMEI error.
 * Model picking and IMEI scanning go out through callbacks. The dialog keeps only its search text
 * and lists either the given models or what onSearch returns for that text.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.accessories.ui.TradeIn
import app.shop.DeviceCondition
import app.shop.FormatUtils
import app.shop.TextFormatter
import pro.elde.app.core.CatalogModel

/** The trade-in editor's save action. */
@Composable
fun SaveButton(enabled: Boolean, onClick: () -> Unit) {
    // The caller decides whether saving is enabled; the button does no checking of its own.
    TextButton(onClick = onClick, enabled = enabled) { Text("Kaydet") }
}

/**
 * The trade-in's fields: model (from the catalog), storage, colour, condition and battery, IMEI
 * (typed or scanned) and IMEI 2, the value given for it and the price it will be listed at.
 */
@Composable
fun TradeInForm(
    item: TradeIn,
    imeiError: String?,
    storageOptions: List<Int>,
    modelDetected: Boolean,
    conditionMenuOpen: Boolean,
    onItemChange: (TradeIn) -> Unit,
    onPickModel: () -> Unit,
    onScanImei: () -> Unit,
    onConditionMenuChange: (Boolean) -> Unit,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keeps digits only, at most 15; pasting "35-12 34" stores "351234". The field is marked
        // as an error, and the message shown under it, only while the caller passes a non-null
        // imeiError.
        OutlinedTextField(
            item.imei, { onItemChange(item.copy(imei = it.filter(Char::isDigit).take(15))) }, Modifier.fillMaxWidth(),
            label = { Text("IMEI") }, singleLine = true, isError = imeiError != null,
            supportingText = imeiError?.let { { Text(it) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // Only raises onScanImei; a scanned IMEI shows up once the caller puts it into item.
        TextButton(onClick = onScanImei) { Text("IMEI okut") }
        // The whole row is the tap target for opening the picker through onPickModel.
        Row(Modifier.fillMaxWidth().clickable(onClick = onPickModel).padding(vertical = 12.dp)) {
            Text("Model", Modifier.weight(1f))
            // With no model chosen, "Seçin" shows in the primary colour; otherwise brand and name
            // are joined by a space.
            Text(
                item.model?.let { it.brand + " " + it.name } ?: "Seçin",
                color = if (item.model == null) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // Both conditions are needed: the note is hidden while no model is set, even if
        // modelDetected is still true.
        if (modelDetected && item.model != null) {
            Text("Model IMEI'den bulundu.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // One chip per option, selected when it equals item.storageGb; an empty list shows no
            // chips.
            storageOptions.forEach { gb ->
                FilterChip(
                    selected = item.storageGb == gb,
                    onClick = { onItemChange(item.copy(storageGb = gb)) },
                    label = { Text(FormatUtils.formatStorage(gb)) },
                )
            }
        }
        // The colour is stored exactly as typed, with no filtering.
        OutlinedTextField(item.color, { onItemChange(item.copy(color = it)) }, Modifier.fillMaxWidth(), label = { Text("Renk") }, singleLine = true)
        Box {
            // The menu's open state lives with the caller; this button only asks for it to open.
            TextButton(onClick = { onConditionMenuChange(true) }) { Text("Durum: " + item.condition.label) }
            DropdownMenu(expanded = conditionMenuOpen, onDismissRequest = { onConditionMenuChange(false) }) {
                // Choosing a condition first sets it on the item, then asks for the menu to close.
                DeviceCondition.entries.forEach { c ->
                    DropdownMenuItem(text = { Text(c.label) }, onClick = {
                        onItemChange(item.copy(condition = c))
                        onConditionMenuChange(false)
                    })
                }
            }
        }
        // The battery field shows only for USED; hiding it leaves item.battery as it was.
        if (item.condition == DeviceCondition.USED) {
            // Keeps digits only, at most three; typing "98%" stores "98".
            OutlinedTextField(
                item.battery, { onItemChange(item.copy(battery = it.filter(Char::isDigit).take(3))) }, Modifier.fillMaxWidth(),
                label = { Text("Pil sağlığı (%)") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        }
        // Filtered like the first IMEI, but no error is shown for it.
        OutlinedTextField(
            item.imei2, { onItemChange(item.copy(imei2 = it.filter(Char::isDigit).take(15))) }, Modifier.fillMaxWidth(),
            label = { Text("IMEI 2") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // Keeps digits only, at most nine. The visual transformation changes only how the digits
        // look; the item keeps the plain digits.
        OutlinedTextField(
            item.value, { onItemChange(item.copy(value = it.filter(Char::isDigit).take(9))) }, Modifier.fillMaxWidth(),
            label = { Text("Takas değeri") }, prefix = { Text("₺") }, singleLine = true,
            visualTransformation = TextFormatter.THOUSANDS,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // Follows the same nine-digit rule and display as the trade-in value above.
        OutlinedTextField(
            item.list, { onItemChange(item.copy(list = it.filter(Char::isDigit).take(9))) }, Modifier.fillMaxWidth(),
            label = { Text("Satış fiyatı (stokta)") }, prefix = { Text("₺") }, singleLine = true,
            visualTransformation = TextFormatter.THOUSANDS,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }
}

/** Picks a model from the catalog: the typed text searches it; the catalog can be read again. */
@Composable
fun CatalogPickerDialog(
    models: List<CatalogModel>,
    onSearch: (String) -> List<CatalogModel>,
    onSelect: (CatalogModel) -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean,
    onRefresh: () -> Unit,
) {
    // The search text lasts across recompositions and starts empty again each time the dialog
    // enters composition.
    val query = remember { mutableStateOf("") }
    // A blank query, spaces included, shows the full list. Any other query calls onSearch again on
    // every recomposition.
    val shown = if (query.value.isBlank()) models else onSearch(query.value)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Model seçin") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), label = { Text("Model ara") }, singleLine = true)
                // The spinner shows above the list, and the list stays visible while it loads.
                if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                // The list's height is capped at 360dp, so longer lists scroll inside the dialog.
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    // Ids must be unique within shown, because LazyColumn rejects duplicate keys.
                    // A tap only calls onSelect; the dialog does not close itself.
                    items(shown, key = { it.id }) { m ->
                        Text(m.brand + " " + m.name, Modifier.fillMaxWidth().clickable { onSelect(m) }.padding(vertical = 12.dp))
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onRefresh, enabled = !isLoading) { Text("Yenile") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Vazgeç") } },
    )
}
