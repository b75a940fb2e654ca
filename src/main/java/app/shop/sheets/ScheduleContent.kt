/*
 * Draws a map as a vertical list of rows, one per entry in the map's iteration order, which for a
 * LinkedHashMap is insertion order; only zoneId, formatter and schedule shape the rows.
 */
package app.shop.sheets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.core.ShopViewModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

/**
 * The schedule's sheet (app.shop.ui2.DialogContentRenderer, mode 1): the schedule's entries in their order, each time
 * written with the formatter in the zone given.
 */
@Composable
internal fun ScheduleContent(
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
    state: State<*>,
    zoneId: ZoneId,
    formatter: DateTimeFormatter,
    schedule: LinkedHashMap<*, *>,
    onChange: () -> Unit,
    viewModel: ShopViewModel,
) {
    // Fixing the zone lets the formatter print an Instant, which has no zone of its own; 12:00 UTC
    // in a UTC+3 zone prints as 15:00 when the pattern shows hours.
    val zoned = formatter.withZone(zoneId)
    LazyColumn(Modifier.fillMaxWidth()) {
        items(schedule.entries.toList()) { (key, value) ->
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text("$key", Modifier.weight(1f))
                // A value that is not a time falls back to its text, and null to an empty string.
                Text(if (value is TemporalAccessor) zoned.format(value) else "${value ?: ""}")
            }
            HorizontalDivider()
        }
    }
}
