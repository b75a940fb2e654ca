package app.reports.ui

import java.time.YearMonth
import java.time.ZoneId

// Time zone used for report dates.
val ISTANBUL_ZONE: ZoneId = ZoneId.of("Europe/Istanbul")

// Formats a month as "yyyy-MM".
fun formatYearMonth(m: YearMonth): String =
    String.format("%04d-%02d-01", m.year, m.monthValue).take(7)

/** The callers' spelling: `ReportDates.istanbulZone`, `ReportDates.formatYearMonth`, `ReportDates.monthValue` ("2026-12"). */
object ReportDates {
    val istanbulZone: ZoneId get() = ISTANBUL_ZONE
    fun formatYearMonth(m: YearMonth): String = app.reports.ui.formatYearMonth(m)
    fun monthValue(m: YearMonth): String = app.reports.ui.formatYearMonth(m)
}
