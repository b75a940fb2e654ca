/*
 * Formats an inclusive day range as Turkish display text and converts its bounds to instant
 * strings at midnight in the Istanbul zone.
 */
package app.sales.ui

import app.shop.FormatUtils
import text.StringUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// An inclusive range of days.
data class DayRange(val start: LocalDate, val end: LocalDate) {
    /**
     * Picks the shortest form. Equal days give one date. The same month gives the start day, an
     * unspaced en dash and the full end date. The same year adds the start month abbreviation,
     * with dots stripped, before a spaced dash. Otherwise both full dates are shown.
     */
    fun label(): String {
        return when {
            start == end -> DateRangeFormatter.formatDate(start)
            start.year == end.year && start.month == end.month ->
                "${start.dayOfMonth}–${DateRangeFormatter.formatDate(end)}"

            start.year == end.year ->
                "${start.dayOfMonth} ${
                    StringUtils.stripChar(
                        DateTimeFormatter.ofPattern("MMM", FormatUtils.TURKISH_LOCALE)
                            .format(start), '.',
                    )
                } – ${DateRangeFormatter.formatDate(end)}"

            else -> "${DateRangeFormatter.formatDate(start)} – ${
                DateRangeFormatter.formatDate(
                    end
                )
            }"
        }
    }

    /**
     * Instant.toString prints UTC, so the string shows the UTC moment of local midnight, not the
     * local clock time.
     */
    fun startIso(): String = start.atStartOfDay(TurkeyTime.ISTANBUL_ZONE).toInstant().toString()

    // The upper bound is exclusive: the next day at 00:00.
    fun endIso(): String = end.plusDays(1).atStartOfDay(TurkeyTime.ISTANBUL_ZONE).toInstant().toString()

    // SalesRepository's names for the bounds.
    fun startValue(): String = startIso()
    fun endValue(): String = endIso()
    /**
     * from and to are read-only aliases of start and end.
     */
    val from: LocalDate get() = start
    val to: LocalDate get() = end

    companion object DateRangeFormatter {
        // Day of month, abbreviated month without dots, and year.
        fun formatDate(d: LocalDate): String {
            return "${d.dayOfMonth} ${
                StringUtils.stripChar(
                    DateTimeFormatter.ofPattern("MMM", FormatUtils.TURKISH_LOCALE).format(d),
                    '.'
                )
            } ${d.year}"
        }
    }
}
