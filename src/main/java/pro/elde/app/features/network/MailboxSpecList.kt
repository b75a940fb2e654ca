/*
 * Lists the snapshot's display rows as label and value pairs, one Row per entry.
 */
package pro.elde.app.features.network

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Renders spec-snapshot rows as label : value pairs. Safe for blank snapshots. */
@Composable
internal fun ColumnScope.MailboxSpecList(mailboxRow: MailboxRow) {
    // A null snapshot becomes an empty list, so nothing is drawn.
    val rows = mailboxRow.extra.snapshot?.toDisplayRows().orEmpty()
    rows.forEach { (label, value) ->
        Row {
            // Weight 1f lets the label take the leftover width, pushing each value to the right
            // edge.
            Text(label, modifier = Modifier.weight(1f))
            Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
