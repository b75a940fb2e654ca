package app.reports.ui

import java.time.YearMonth
import java.time.ZoneId

// Time zone used for report dates.
val ISTANBUL_ZONE: ZoneId = ZoneId.of("Europe/Istanbul")

// Formats a month as "yyyy-MM".
fun formatYearMonth(m: YearMonth): String =
    String.format("%04d-%02d-01", m.year, m.monthValue).take(7)
