/*
 * Limits a Material 3 date picker to the report month's year and to the inclusive span from start
 * to end date, comparing both bounds as milliseconds from the supplied converter.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.reports.ui

import androidx.compose.material3.SelectableDates
import java.time.LocalDate
import java.time.YearMonth

internal class DateRangeFilter(
    private val dateToMillis: (LocalDate) -> Long,
    private val startDate: LocalDate?,
    private val endDate: LocalDate?,
    private val month: YearMonth
) : SelectableDates {
    override fun isSelectableYear(year: Int): Boolean {
        return year == month.year
    }
    override fun isSelectableDate(millis: Long): Boolean {
        // Both dates must be set: a null start or end throws on every date check.
        val start = dateToMillis(startDate!!)
        return millis <= dateToMillis(endDate!!) && start <= millis
    }
}
