/*
 * Renders one of three Compose bodies chosen by a kind number. Each body binds five untyped
 * MutableState slots to widgets that read them through casts and write user input straight back.
 * Because the slots are Compose state, every write triggers recomposition. Kind 0 hands the list
 * items to CatalogListContent. Kind 1 shows toggles plus price and note fields. Any other kind
 * shows a model row, an IMEI field and a checkbox. The caller must fill each slot with the type
 * its kind expects, or a cast fails during composition.
 */
package app.admin.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.shop.DeviceCondition
import app.repair.ShopLabelEditorContent
import app.ui.screens.CatalogListContent
import app.ui.FormFields
import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Device

/**
 * Shared content body for the pull-to-refresh list (kind 0), the service form card (kind 1)
 * and the model/screen-lock form card (any other kind), all reading the same five state slots.
 */
internal class FormCardContent(
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val state3: MutableState<Any?>,
    private val state4: MutableState<Any?>,
    private val state5: MutableState<Any?>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // The required type of each slot depends on kind. For example, state5 holds the note
        // String for kind 1 but a checkbox Boolean for any other kind.
        when (kind) {
            0 -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // All five slots are passed to CatalogListContent unchanged, inside the
                    // LazyColumn's item scope.
                    CatalogListContent(state1, state2, state3, state4, state5)
                }
            }
            1 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Servise gönder", Modifier.weight(1f))
                    // The cast has no null check, so state1 must already hold a non-null Boolean.
                    Switch(checked = state1.value as Boolean, onCheckedChange = { state1.value = it })
                }
                val device = (state2.value as Device?)
                // If the device is null or its condition is not NEW, the second-hand toggle is
                // hidden, and state3 is then neither read nor written.
                if (device?.condition == DeviceCondition.NEW) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Artık 2. el olarak sat", Modifier.weight(1f))
                        Switch(
                            checked = state3.value as Boolean,
                            onCheckedChange = { state3.value = it },
                        )
                    }
                }
                // The Number keyboard only suggests digits. The value stays a raw String in state4
                // and is not parsed here.
                OutlinedTextField(
                    value = state4.value as String,
                    onValueChange = { state4.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Ücret") },
                    prefix = { Text("₺") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                OutlinedTextField(
                    value = state5.value as String,
                    onValueChange = { state5.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Not") },
                )
            }
            else -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { state1.value = true }
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Model", Modifier.weight(1f))
                    val model = (state2.value as CatalogModel?)
                    Text(
                        text = model?.name ?: "Seçin",
                        color = if (model == null) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                    )
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                OutlinedTextField(
                    value = state3.value as String,
                    onValueChange = { state3.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(fontFamily = FontFamily.Monospace),
                    label = { Text("IMEI") },
                    trailingIcon = { ShopLabelEditorContent(state4) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                // In this kind state5 must hold a Boolean, unlike kind 1 where it holds the note
                // String.
                FormFields.CheckboxRow(
                    label = "Ekran şifresi müşteriden alındı",
                    checked = state5.value as Boolean,
                ) { state5.value = it }
            }
        }
    }
}
