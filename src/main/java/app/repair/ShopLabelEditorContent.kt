/*
 * Renders one small piece of a dialog or form, picked by kind, all bound to a single shared state.
 * Kinds 0 to 8, 11 and 14 to 16 are text buttons, and 2 and 17 are icon buttons, each wired to a
 * remembered callback built from the state and a fixed code. Kinds 9 and 10 edit a ShopLabel's
 * name, selection and enabled flag. Kind 12 asks to confirm deleting the label, and kind 13 shows
 * a unit sign for a DiscountType. Each branch casts the state's value itself, so a kind must only
 * be used with a state holding the matching type.
 */
package app.repair

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.service.ServiceAction
import app.shop.ui3.SaveEntryCallback
import app.shop.ui3.TextEntries
import app.shop.ui4.AddEntryCallback
import app.shop.ui4.ChipComposables
import app.shop.ui4.DiscountType
import app.shop.ui4.ScreenComposables
import app.shop.ui4.TabCallback
import app.shop.ui4.ThemeComposables
import app.shop.ui4.ToolbarComposables
import app.belrotix.edit.LabelFieldUpdater
import app.belrotix.fields.LabelFieldContents
import app.belrotix.ui.LabelComposables
import pro.elde.app.features.belrotix.ShopLabel

/** Tek bir duruma bağlı dialog ve form içerikleri; [kind] hangisinin çizileceğini seçer. */
class ShopLabelEditorContent(
    private val label: MutableState<*>,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // Keyless remember: the callback is created on first composition and kept, so if a
                // different state instance arrives at the same call site, clicks still go to the
                // first one.
                val onClick = remember { ServiceAction(label, 16) }
                TextButton(onClick = onClick, content = RepairContents.confirmContent)
            }
            1 -> {
                val onClick = remember { ServiceAction(label, 17) }
                TextButton(onClick = onClick, content = RepairContents.cancelContent)
            }
            2 -> {
                val onClick = remember { ServiceAction(label, 19) }
                IconButton(onClick = onClick, content = RepairContents.iconContent)
            }
            3 -> {
                val onClick = remember { ServiceAction(label, 22) }
                TextButton(onClick = onClick, content = RepairContents.closeContent)
            }
            4 -> {
                val onClick = remember { ServiceAction(label, 26) }
                TextButton(onClick = onClick, content = RepairDialogContents.actionContent)
            }
            5 -> {
                val onClick = remember { SaveEntryCallback(label, 10) }
                TextButton(onClick = onClick, content = TextEntries.profitTextEntry)
            }
            6 -> {
                val onClick = remember { SaveEntryCallback(label, 11) }
                TextButton(onClick = onClick, content = TextEntries.cancelTextEntry)
            }
            7 -> {
                val onClick = remember { SaveEntryCallback(label, 12) }
                TextButton(onClick = onClick, content = TextEntries.removeTextEntry)
            }
            8 -> {
                val onClick = remember { SaveEntryCallback(label, 13) }
                TextButton(onClick = onClick, content = TextEntries.editTextEntry)
            }
            9 -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The cast needs a non-null ShopLabel; a null or other value throws here.
                    val nameValue = (label.value as ShopLabel).name
                    val modifier = Modifier.fillMaxWidth()
                    // Keyed on label, so a replaced state instance gets a fresh updater instead of
                    // the cached one.
                    val onChange = remember(label) { LabelFieldUpdater(label, 2) }
                    TextField(
                        value = nameValue,
                        onValueChange = onChange,
                        modifier = modifier,
                        label = LabelFieldContents.labelNameFieldLambda,
                        singleLine = true,
                    )
                    // Reads and casts the value again rather than reusing nameValue's source, then
                    // converts it with toEntry for SelectionRow.
                    val entry = (label.value as ShopLabel).toEntry()
                    // A second updater on the same state, with its own code, handles the selection
                    // row.
                    val onToggle = remember(label) { LabelFieldUpdater(label, 3) }
                    LabelComposables.SelectionRow(entry, onToggle)
                }
            }
            10 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the text take all remaining width, which pushes the switch
                    // to the row's end.
                    Text(
                        text = "Ağda göster",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // A null enabled flag is shown as off.
                    val checked = (label.value as ShopLabel).enabled ?: false
                    // Keyed on label like the name updater, so it follows a replaced state.
                    val onCheckedChange = remember(label) { LabelFieldUpdater(label, 4) }
                    Switch(checked = checked, onCheckedChange = onCheckedChange)
                }
            }
            11 -> {
                val onClick = remember { SaveEntryCallback(label, 23) }
                TextButton(onClick = onClick, content = LabelFieldContents.labelActionContent)
            }
            12 -> {
                // Puts the label name in curly quotes inside a delete prompt; a name Kasa gives
                // “Kasa” silinsin mi?
                Text(text = "\u201c${(label.value as ShopLabel).name}\u201d silinsin mi?")
            }
            13 -> {
                // Nullable cast: PERCENT shows %, while null or any other DiscountType shows ₺.
                Text(text = if ((label.value as DiscountType?) == DiscountType.PERCENT) "%" else "₺")
            }
            14 -> {
                val onClick = remember { AddEntryCallback(label, 0) }
                TextButton(onClick = onClick, content = ScreenComposables.oldPricesEntry)
            }
            15 -> {
                val onClick = remember { AddEntryCallback(label, 12) }
                TextButton(onClick = onClick, content = ThemeComposables.applyContent)
            }
            16 -> {
                val onClick = remember { AddEntryCallback(label, 13) }
                TextButton(onClick = onClick, content = ThemeComposables.closeContent)
            }
            17 -> {
                // Unlike the other button branches except none, this one keys remember on label,
                // so a new state instance rebuilds the callback.
                val onClick = remember(label) { AddEntryCallback(label, 27) }
                IconButton(onClick = onClick, content = ChipComposables.chipContent)
            }
            else -> {
                // Fallback for every kind not listed above, including negatives and values above
                // 17.
                val onClick = remember { TabCallback(label, 7) }
                TextButton(onClick = onClick, content = ToolbarComposables.toolbarContent)
            }
        }
    }
}
