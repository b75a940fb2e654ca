/*
 * Renders one of several menu bodies chosen by menuKind and writes the user's pick into
 * selectedState. For most picks it also clears customState to an empty string. Kind 0 and the
 * fallback list string options, kind 2 lists numbers, and kind 1 is a read-only summary of
 * devices. Options arrive untyped and are cast for each kind, so a wrong element type fails with a
 * cast exception while composing.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.core.CatalogModel as DeviceSummary
import app.ui.components.HintText
import app.ui.components.SectionCard
import app.ui.components.SectionLabel

@Composable
fun DeviceMenuContent(
    menuKind: Int,
    selectedState: MutableState<Any?>,
    customState: MutableState<Any?>,
    options: List<Any?>,
) {
    when (menuKind) {
        // "Diğer" is appended after the options, so ["A","B"] shows A, B, Diğer.
        0 -> for (entry in options + "Diğer") {
            val option = entry as String
            DropdownMenuItem(
                text = { Text(option) },
                onClick = {
                    selectedState.value = option
                    if (option != "Diğer") customState.value = ""
                },
            )
        }
        1 -> Column {
                // With three options and a selected device named X, this reads "3 cihaz · X".
                // selectedState must hold a DeviceSummary here or the cast throws.
                SectionLabel(
                    "${options.size} cihaz · ${(selectedState.value as DeviceSummary).name}",
                    Modifier.padding(start = 0.dp),
                )
                SectionCard(null) {
                    for (device in options) {
                        Text(device.toString())
                    }
                }
                HintText("Kim, ne zaman ve hangi nedenle çıkardığı sunucuda kaydedilir; değiştirilemez.")
        }
        2 -> {
            // The first item sets the selection to null instead of to a number.
            DropdownMenuItem(
                text = { Text("Çıkarmadan yaz") },
                onClick = {
                    selectedState.value = null
                    customState.value = ""
                },
            )
            for (entry in options) {
                // Any Number is narrowed with toInt, so 2.7 is shown and stored as 2.
                val option = (entry as Number).toInt()
                DropdownMenuItem(
                    text = { Text(option.toString()) },
                    onClick = {
                        selectedState.value = option
                        customState.value = ""
                    },
                )
            }
        }
        else -> {
            // This follows the same pattern as kind 2 but with strings, and the leading item again
            // stores null.
            DropdownMenuItem(
                text = { Text("Hiçbiri") },
                onClick = {
                    selectedState.value = null
                    customState.value = ""
                },
            )
            for (entry in options) {
                val option = entry as String
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        selectedState.value = option
                        customState.value = ""
                    },
                )
            }
        }
    }
}
