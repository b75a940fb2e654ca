/*
 * Adds to a lazy list one tappable row per (key, label, count) entry, showing the label, the count
 * and a check icon. A row is checked when its key is in selectedIds, and that flag drives the
 * icon, its tint and the row's semantics block. Taps go back to the caller through onTap or
 * onBlocked, and an empty list adds no rows.
 */
package app.shop.ui2

import accessories.dialogs.CheckmarkIconValue as CheckmarkIcon
import accessories.dialogs.UncheckedIcon
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** One checkable row per (key, label, count) entry, with a divider between rows. */
internal fun LazyListScope.ShopListItemContent(
    items: List<Triple<String, String, Int>>,
    selectedIds: Set<String>,
    enabled: Boolean,
    onTap: (String) -> Unit,
    onBlocked: () -> Unit,
) {
    items(items.size) { i ->
        val (key, label, count) = items[i]
        val checked = key in selectedIds
        // Keyed on checked, so a new semantics block is built only when the row's checked state
        // changes.
        val selectedSemantics = remember(checked) { SelectedSemantics(checked) }
        // When enabled is false, a checked row still calls onTap so it can be unchecked, while an
        // unchecked row calls onBlocked instead.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { if (enabled || checked) onTap(key) else onBlocked() }
                .semantics(properties = selectedSemantics)
                .padding(horizontal = 24.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f makes the label take the spare width, which pushes the count and the icon
            // to the end.
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(
                count.toString(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.width(12.dp))
            // The icon has no content description, so the checked state is exposed only through
            // the semantics block.
            Icon(
                if (checked) CheckmarkIcon else UncheckedIcon,
                contentDescription = null,
                tint = if (checked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // With 3 rows, lastIndex is 2, so dividers follow rows 0 and 1 and never the last row.
        if (i < items.lastIndex) {
            HorizontalDivider(
                Modifier.padding(start = 24.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
            )
        }
    }
}
