package app.shop.ui2

import accessories.dialogs.CheckmarkIconValue
import accessories.dialogs.UncheckedIcon
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One option row of a selection sheet (LazyListBuilder's list, one call per item): the item's text and its check mark,
 * a tap toggling it while rows are enabled or it is checked, else [onDone]; a divider under every row but the last,
 * as ShopListItemContent draws its rows.
 */
@Composable
fun ShopListItemContent(
    item: Any?,
    selected: Boolean,
    enabled: Boolean,
    isLast: Boolean,
    onToggle: (Any?) -> Any?,
    onDone: () -> Any?,
) {
    Row(
        Modifier.fillMaxWidth()
            .clickable { if (enabled || selected) onToggle(item) else onDone() }
            .padding(horizontal = 24.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(item.toString(), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Icon(
            if (selected) CheckmarkIconValue else UncheckedIcon,
            contentDescription = null,
            tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    if (!isLast) HorizontalDivider(Modifier.padding(start = 24.dp), color = MaterialTheme.colorScheme.outlineVariant)
}
