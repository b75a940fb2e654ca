/*
 * Formats a YearMonth as a capitalized standalone month name and year.
 */
package app.ui

import app.shop.FormatUtils
import java.time.YearMonth
import java.time.format.DateTimeFormatter

object MonthFormatter {
fun formatMonthTitle(month: YearMonth): String {
    val formatted = month.format(
        DateTimeFormatter.ofPattern("LLLL yyyy", FormatUtils.TURKISH_LOCALE),
    )
    // Titlecasing uses the same locale as formatting.
    return formatted.replaceFirstChar { it.titlecase(FormatUtils.TURKISH_LOCALE) }
}
}
