package components

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A day's header over its sales: "Bugün", "Dün", or the day as "6 Haziran" (as FormatUtils.formatDayLabel gives it). */
fun formatDayHeader(date: LocalDate): String {
    val today = LocalDate.now()
    return when (date) {
        today -> "Bugün"
        today.minusDays(1) -> "Dün"
        else -> date.format(DateTimeFormatter.ofPattern("d MMMM", Locale("tr", "TR")))
    }
}
