/*
 * Shows the text for a sale action using the count in nq. Mode 0 shows a return confirmation
 * question, and any other mode shows a labelled row with the count.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun SaleLabels(
    mode: Int,
    nq: MutableIntState
) {
    // Only 0 is matched. Every other value, including negatives, takes the label-row branch.
    when (mode) {
        0 ->
            Text("${nq.intValue} adet iade alınsın mı?")

        else -> {
            // weight(1f) on the label fills the remaining width, which pushes the bold count to
            // the row's right edge.
            Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 14.dp)) {
                Text("Üretilen etiket", Modifier.weight(1f))
                Text(nq.intValue.toString(), fontWeight = FontWeight.Bold)
            }
        }
    }
}
