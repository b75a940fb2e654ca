/*
 * Adds one lazy row per entry, labelled by its toString. The states are star-projected and cast on
 * use. These casts are unchecked, so a state of the wrong type shows up only where its value is
 * later read.
 */
package app.reports.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The rows of [OptionListContent]: the [selection] is bold; a tap puts the option in [target] and closes the dialog. */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.optionItems(
    entries: List<*>,
    selection: MutableState<*>,
    dialogVisible: MutableState<*>,
    target: MutableState<*>,
) {
    // The bold row is found with equals against selection's value, so every entry equal to it is
    // bold. A tap writes target before it hides the dialog.
    items(entries) { option ->
        Text(
            option.toString(),
            modifier = Modifier.fillMaxWidth().clickable {
                (target as MutableState<Any?>).value = option
                (dialogVisible as MutableState<Boolean>).value = false
            }.padding(vertical = 8.dp),
            fontWeight = if (option == selection.value) FontWeight.SemiBold else null,
        )
    }
}
