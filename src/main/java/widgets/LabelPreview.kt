/*
 * Shows up to two label names as rounded pills in a row, followed by a "+n" count of the rest,
 * after the first skip names are dropped.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A row's label names as small pills: the first two, then "+n" for the rest; [skip] leaves out that many from the front. */
@Composable
fun LabelPreview(names: List<String>, skip: Int) {
    // A skip larger than the list gives an empty list; a negative skip makes drop throw
    // IllegalArgumentException.
    val shown = names.drop(skip)
    // With no names left, nothing is drawn, not even an empty row.
    if (shown.isEmpty()) return
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        shown.take(2).forEach { name ->
            Text(
                name,
                fontSize = 11.sp,
                maxLines = 1,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(MaterialTheme.colorScheme.secondaryContainer)
                    .padding(horizontal = 6.dp, vertical = 1.dp),
            )
        }
        // For example, 5 names with skip 1 give 4 shown: two pills, then "+2".
        if (shown.size > 2) Text("+${shown.size - 2}", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
