/*
 * Compose pieces for a filter screen built from MenuItem values. SelectedItemsRow puts highlighted
 * items first and shows a clear chip carrying the count when that count is positive. It lays
 * everything out in a horizontal scroll strip, and each item is drawn by SelectableItem, whose
 * click goes straight to the item's own onClick. ScrollableContent and LazyListContent animate a
 * scroll state back to the start whenever their key changes, so callers decide when a reset
 * happens by what they put in the key. MessageWithAction shows an empty state with an optional
 * clear button, and SectionHeader draws a one-line title with an optional trailing icon.
 */
@file:JvmName("FilterScreenKt")

package app.ui

import app.shop.ui4.MenuItem
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** [ClickableButton] under the name the compiled-form label group calls (LabelGroupLambda's kind 1). */
@Composable
internal fun filterScreen(id: Int, onClick: () -> Unit) = ClickableButton(id, onClick)

/**
 * Assist chip that uses the number as both its label and its accessibility description, with a
 * close icon in front; the whole chip calls onClick, so inside SelectedItemsRow it acts as the
 * clear-all control.
 */
@Composable
internal fun ClickableButton(id: Int, onClick: () -> Unit) {
    val primary = MaterialTheme.colorScheme.primary
    // The container is the primary colour at 12 percent alpha, so the chip reads as a light tint
    // of its label colour.
    val colors = AssistChipDefaults.assistChipColors(
        containerColor = primary.copy(alpha = 0.12f),
        labelColor = primary,
    )
    AssistChip(
        onClick = onClick,
        label = { Text(text = id.toString()) },
        modifier = Modifier.semantics { contentDescription = id.toString() },
        leadingIcon = { Icon(Icons.Default.Close, contentDescription = null, tint = primary) },
        colors = colors,
    )
}

@Composable
internal fun SectionHeader(
    title: String,
    showIcon: Boolean,
    fontWeight: FontWeight,
    fontSize: TextUnit = TextUnit.Unspecified,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the title take all width left over after the icon, so a long title is cut
        // to one line with an ellipsis instead of pushing the icon out of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = fontSize,
            fontWeight = fontWeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (showIcon) {
            Spacer(Modifier.size(4.dp))
            // Icon follows the title's font size, falling back to the theme's body size
            val iconSize = with(LocalDensity.current) {
                (if (fontSize != TextUnit.Unspecified) fontSize else MaterialTheme.typography.bodyLarge.fontSize).toDp() * 0.85f
            }
            // At font scale 1, a 16sp title gives 16dp times 0.85, which is a 13.6dp icon.
            Icon(
                imageVector = Icons.Default.Public,
                contentDescription = "Yurtd\u0131\u015f\u0131",
                modifier = Modifier.size(iconSize),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

@Composable
internal fun SelectedItemsRow(items: List<MenuItem>, count: Int, onClear: () -> Unit) {
    // Highlighted items move to the front and keep their relative order, so the current selection
    // stays visible at the start of the strip.
    val sorted = items.sortSelectedFirst { it.highlighted }
    // The effect key is the highlighted ids plus the count as text; for example, ids [3, 7] and
    // count 2 give [3, 7, "2"], and any change to either restarts the effect and scrolls the row
    // back to offset 0.
    val scroll = rememberScrollState()
    // Re-run the scroll effect whenever the selection or the count changes
    ScrollableContent(scroll, key = sorted.filter { it.highlighted }.map { it.id } + count.toString())
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(scroll),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clear chip appears only for a positive count; with zero or a negative count, only
        // the items are shown.
        if (count > 0) {
            ClickableButton(count, onClear)
        }
        sorted.forEach { SelectableItem(it) }
    }
}

@Composable
internal fun MessageWithAction(
    title: String,
    message: String,
    count: Int,
    onClear: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyState(Icons.Default.FilterList, title, message, null)
        // The clear button appears only for a positive count, and it holds just a close icon that
        // calls onClear.
        if (count > 0) {
            TextButton(
                onClick = onClear,
                contentPadding = PaddingValues(2.dp, 20.dp),
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

@Composable
internal fun ScrollableContent(scroll: ScrollState, key: Any?) {
    // LaunchedEffect also runs once on first composition, and it cancels and restarts the
    // animation whenever key stops being equal to the previous one.
    LaunchedEffect(key) { scroll.animateScrollTo(0) }
}

@Composable
internal fun LazyListContent(list: LazyListState, key: Any?) {
    // Works like ScrollableContent, but for a lazy list, and scrolls back to the first item.
    LaunchedEffect(key) { list.animateScrollToItem(0) }
}

@Composable
internal fun SelectableItem(t: MenuItem) {
    val selected = t.highlighted
    // White on the primary fill when selected, otherwise onSurface on surfaceContainerHigh; the
    // same colour is used for the icon, title, badge and check mark.
    val iconColor = if (selected) Color.White else MaterialTheme.colorScheme.onSurface

    // Clipping before background and clickable keeps the fill and the press ripple inside the
    // circle, and putting padding last places it inside the tap area.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHigh)
            .clickable(onClick = t.onClick)
            .semantics { this.selected = selected }
            .padding(horizontal = 12.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Optional leading icon
        t.icon?.let { ico ->
            Icon(imageVector = ico, contentDescription = null, modifier = Modifier.size(14.dp), tint = iconColor)
            Spacer(Modifier.width(5.dp))
        }

        // Title
        Text(
            text = t.title,
            color = iconColor,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )

        // Badge count, hidden when null
        t.badgeCount?.let { badgeCount ->
            Spacer(Modifier.width(3.dp))
            // Badge text uses the item colour at 70 percent alpha, so it reads as secondary to the
            // title.
            Text(
                text = "\u00b7 $badgeCount",
                color = iconColor.copy(alpha = 0.7f),
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Selected items also get a trailing check mark, so the state is not shown by colour
        // alone.
        if (selected) {
            Spacer(Modifier.width(5.dp))
            Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(12.dp), tint = iconColor)
        }
    }
}

/** Returns a new list that places all selected items first, preserving order within each group. */
internal fun <T> List<T>.sortSelectedFirst(isSelected: (T) -> Boolean): List<T> {
    // For example, [a(sel), b, c(sel)] gives selected [a, c] and unselected [b], so the result is
    // [a, c, b]; the predicate runs twice per element and must give the same answer both times.
    val selected = filter(isSelected)
    val unselected = filterNot(isSelected)
    return selected + unselected
}
