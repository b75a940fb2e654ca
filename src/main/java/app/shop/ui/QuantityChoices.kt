/*
 * Quantity input for a form column: a numeric text field bound to qtyText, plus a row of preset
 * chips. Typing and chip clicks both write only qtyText. The selected chip is chosen from the
 * already-parsed qty that the caller passes in, so the caller must re-parse the text for the
 * highlight to follow.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.QuantityChoices(
    focusRequester: FocusRequester,
    qtyText: MutableState<String>,
    qty: Int
) {
    // The text is stored exactly as typed. KeyboardType.Number only hints at the keyboard layout
    // and does not stop other characters. The "+" prefix and "adet" suffix are decorations and
    // never become part of qtyText.
    TextField(
        value = qtyText.value,
        onValueChange = { qtyText.value = it },
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        textStyle = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Normal),
        placeholder = { Text("0") },
        prefix = { Text("+") },
        suffix = { Text("adet") },
    )
    // Hazır adet seçenekleri
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The presets are 1, 5, 10 and 20. Clicking 10 sets qtyText to "10", and that chip shows
        // as selected once the caller's qty equals 10. At most one chip is selected, and none is
        // when qty matches no preset.
        for (n in listOf(1, 5, 10, 20))
            FilterChip(
                selected = qty == n,
                onClick = { qtyText.value = n.toString() },
                label = { Text("$n") }
            )
    }
}
