/*
 * Renders a deal deadline as a muted dash, an ended or days-left status, or a muted formatted
 * date.
 */
package app.branches.ui

import app.compose.StatusTone
import app.theme.LocalTypography
import app.ui.StatusText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import app.shop.FormatUtils

@Composable
internal fun DeadlineLabel(dealStatus: String?, deadlineDate: String?) {
    val deadline = deadlineDate?.let {
        // Only the first ten characters, the date part of an ISO timestamp, are parsed; a
        // malformed value becomes null and shows the dash.
        runCatching { LocalDate.parse(it.take(10)) }.getOrNull()
    }
    if (deadline == null || dealStatus == "none" || dealStatus == null) {
        Text("—", color = LocalTypography.current.muted)
        return
    }
    val days = ChronoUnit.DAYS.between(LocalDate.now(), deadline)
    when {
        days < 0 -> StatusText("Bitti", StatusTone.NEUTRAL)
        // Example: a deadline 12 days ahead gives a warning label with 12, a deadline of today
        // gives the same-day label, and 31 or more days shows the formatted date.
        days <= 30 -> StatusText(
            if (days == 0L) "Bugün bitiyor" else "$days gün kaldı",
            StatusTone.WARNING,
        )
        else -> Text(
            text = "biti\u015f ${deadline.format(DateTimeFormatter.ofPattern("d MMMM yyyy", FormatUtils.DATE_LOCALE))}",
            color = LocalTypography.current.muted,
        )
    }
}
