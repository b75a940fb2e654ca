/*
 * Draws a device's timeline events as rows. TimelineList shortens the list to three unless all is
 * set, keeps only TimelineEvent items, and lays out each one as an icon, a title with an optional
 * detail line, and its formatted time at the right.
 */
package app.service.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ui.formatDateTime
import app.shop.ui4.TimelineEvent

/** A device's history as rows (the device detail's history section; FormItemContent's kind 1). */
object ServiceTimeline {
    /** Each event with its icon, title, detail and time, newest first as given; the first three unless [all]. */
    @Composable
    fun TimelineList(events: List<*>, all: Boolean) {
        // take(3) runs before the type filter, so other items among the first three still use up
        // places and fewer than three rows can appear.
        for (event in (if (all) events else events.take(3)).filterIsInstance<TimelineEvent>()) {
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(event.icon, contentDescription = null, tint = event.tint, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives the text column the width left over, which pushes the time to
                // the row's end.
                Column(Modifier.weight(1f)) {
                    Text(event.title, fontWeight = FontWeight.Medium)
                    // A null or blank detail, such as "  ", adds no second line.
                    event.detail?.takeUnless { it.isBlank() }?.let {
                        Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                }
                Text(formatDateTime(event.at), color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
