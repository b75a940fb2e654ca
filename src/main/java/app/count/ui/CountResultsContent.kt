/*
 * Builds pieces of the count results screen: an empty-state list item, plus lambdas that draw rows
 * of notes, deal votes and chips inside a caller's Column or FlowRow. Each builder captures its
 * list and returns a composable receiver lambda, so the caller chooses where the content goes, and
 * the list is walked again each time the lambda is composed. An empty list gives a lambda that
 * emits nothing. themedChips and coloredChips share one pill layout and differ only in the colour
 * fallback and spacing.
 */
package app.count.ui

import accessories.dialogs.CheckmarkIconValue as CheckmarkIcon
import accessories.dialogs.ContactIcon
import accessories.dialogs.DeclinedIcon
import accessories.dialogs.ListItemIcon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ui2.ShopLabelChip as LabelChip
import app.ui.EmptyState
import theme.ShopColors.negative as NegativeColor
import theme.ShopColors.positive as PositiveColor
import pro.elde.app.core.Device
import pro.elde.app.features.network.DealVote
import pro.elde.app.features.network.ShopLabel

// Empty-state item; its text depends on whether there are any devices at all.
internal fun LazyListScope.countStatusItem(devices: List<Device>) {
    item {
        // An empty device list picks the first title and message pair; any non-empty list picks
        // the second. The icon and the trailing null are passed by position.
        EmptyState(
            CheckmarkIcon,
            title = if (devices.isEmpty()) "Say\u0131lacak cihaz yok" else "Hepsi bulundu",
            message = if (devices.isEmpty()) "Stokta cihaz olunca burada listelenir."
            else "Stoktaki b\u00fct\u00fcn cihazlar vitrinde. Bitir'e dokunup say\u0131m\u0131 tamamlay\u0131n.",
            null,
        )
    }
}

/**
 * This returns a lambda rather than drawing directly, so it can be handed to a Column as a content
 * slot.
 */
internal fun noteRows(notes: List<String>): @Composable ColumnScope.() -> Unit = {
    notes.forEach { note ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative (contentDescription is null), so accessibility services read
            // only the note text.
            Icon(
                ListItemIcon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.width(8.dp))
            // Icon and text share the onSurfaceVariant colour, so each note reads as secondary
            // text.
            Text(note, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/**
 * The rows take the Column's spacing; this lambda adds no gap between votes.
 */
internal fun voteRows(votes: List<DealVote>): @Composable ColumnScope.() -> Unit = {
    votes.forEach { vote ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Status is matched as exact lowercase strings. Any other value, including a different
            // case or an empty string, falls to the contact icon.
            val icon = when (vote.status) {
                "approved" -> CheckmarkIcon
                "declined" -> DeclinedIcon
                else -> ContactIcon
            }
            // This uses the same status cases as the icon, so icon and tint stay paired; the
            // fallback tint is the neutral onSurfaceVariant.
            val tint = when (vote.status) {
                "approved" -> PositiveColor
                "declined" -> NegativeColor
                else -> MaterialTheme.colorScheme.onSurfaceVariant
            }
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
            Spacer(Modifier.width(6.dp))
            // The note is appended after a middle dot only when it is non-null and not blank: name
            // "X" with note "late" gives "X · late", while a note of "  " or null gives just "X".
            Text(
                vote.name + (vote.note?.takeIf { !it.isBlank() }?.let { " \u00b7 " + it } ?: ""),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The opt-in is needed for the experimental FlowRowScope receiver; all chip drawing is left to
 * LabelChip.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun shopLabelChips(labels: List<ShopLabel>): @Composable FlowRowScope.() -> Unit = {
    labels.forEach { label ->
        LabelChip(label)
    }
}

// Chips without a colour of their own use the theme's primary colour.
@OptIn(ExperimentalLayoutApi::class)
internal fun themedChips(chips: List<Triple<String, ImageVector, Color>>): @Composable FlowRowScope.() -> Unit = {
    chips.forEach { (text, icon, chipColor) ->
        val color = if (chipColor == Color.Unspecified) MaterialTheme.colorScheme.primary else chipColor
        // Clipping before the background keeps the 12% alpha tint inside the pill shape. Padding
        // after the background leaves the tint behind the inner space too.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(color.copy(alpha = 0.12f))
                .padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon and text use the colour at full strength, against the same colour at 12% alpha
            // behind them.
            Icon(icon, contentDescription = null, modifier = Modifier.size(13.dp), tint = color)
            Spacer(Modifier.width(3.dp))
            // maxLines = 1 keeps each chip one line tall, so the flow row wraps whole chips.
            Text(
                text,
                color = color,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Unlike themedChips, there is no fallback here. A Color.Unspecified entry is used as given, and
 * padding is 9/4 dp with a 4 dp gap instead of 8/3 dp and 3 dp.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun coloredChips(chips: List<Triple<String, ImageVector, Color>>): @Composable FlowRowScope.() -> Unit = {
    chips.forEach { (text, icon, color) ->
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(color.copy(alpha = 0.12f))
                .padding(horizontal = 9.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(13.dp), tint = color)
            Spacer(Modifier.width(4.dp))
            Text(
                text,
                color = color,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
