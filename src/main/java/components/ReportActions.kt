package components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import theme.DestructiveColor

/** A network shop's report action and, for the owner of a shop in the marketplace, its hide action, in one row. */
@Composable
fun showReportActions(marketplace: Boolean, onReport: () -> Unit, onHide: () -> Unit) {
    Row {
        TextButton(onClick = onReport) { Text("İşletmeyi bildir") }
        if (marketplace) TextButton(onClick = onHide) { Text("Bu işletmeyi gizle", color = DestructiveColor) }
    }
}
