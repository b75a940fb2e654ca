/*
 * Draws a labelled minus-and-plus row for a whole-number quantity. stepper runs the private
 * Stepper on the caller's Composer. Stepper only reports the next value, so the caller must store
 * it and pass it back as value and text.
 */
package fields

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The quantity fields that compiled-form code draws (app/shop/ui2/ReturnSectionContent's "İade adedi"). */
object QuantityFields {
    /** [label], then "−", [text] and "+": [onChange] gets [value] one less or one more, within [range]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stepper(label: String, text: String, value: Int, range: IntRange, onChange: (Int) -> Unit, composer: Composer, changed: Int) =
        ((@Composable { Stepper(label, text, value, range, onChange) }) as (Composer, Int) -> Unit)(composer, 0)

    /**
     * Stepper does not clamp; only the buttons' enabled flags keep the reported value inside
     * range, so an empty range disables both.
     */
    @Composable
    private fun Stepper(label: String, text: String, value: Int, range: IntRange, onChange: (Int) -> Unit) {
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            // With range 1..3 and value 1, "−" is off and "+" reports 2; with value 3, "+" is off
            // and "−" reports 2.
            TextButton(onClick = { onChange(value - 1) }, enabled = value > range.first) { Text("−") }
            // text is shown as given, so the caller keeps it in step with value.
            Text(text, fontWeight = FontWeight.SemiBold)
            TextButton(onClick = { onChange(value + 1) }, enabled = value < range.last) { Text("+") }
        }
    }
}
