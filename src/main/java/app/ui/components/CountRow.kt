package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The label sheets' page count as one row (PoolLabelContent's "Sayfa" line: 40 labels a page); a tap edits it. */
@Composable
fun CountRow(count: Int, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 14.dp)) {
        Text("Sayfa", Modifier.weight(1f))
        Text("$count × 40 = ${count * 40} etiket", fontWeight = FontWeight.Medium)
    }
}
