package app.sales.ui

import java.time.LocalDate

sealed class DateRangePreset(
    val code: String?,
    @JvmField val label: String,
) {

    companion object {
        /** The fixed presets, in the order the period menu lists them. */
        val presets: List<DateRangePreset> get() = listOf(TodayFilter, Last7DaysFilter, Last30DaysFilter, ThisMonthFilter, LastMonthFilter)

        /**
         * Ranges are inclusive on both ends and use Istanbul's calendar day, not the device zone.
         */
        fun rangeFor(filter: DateRangePreset): DayRange {
            val today = LocalDate.now(TurkeyTime.ISTANBUL_ZONE)
            val monthStart = today.withDayOfMonth(1)

            return when {
                filter == TodayFilter -> DayRange(today, today)
                // Minus 6 days gives seven days including today.
                filter == Last7DaysFilter -> DayRange(today.minusDays(6), today)
                filter == Last30DaysFilter -> DayRange(today.minusDays(29), today)
                filter == ThisMonthFilter -> DayRange(monthStart, today)
                filter == LastMonthFilter ->
                    DayRange(monthStart.minusMonths(1), monthStart.minusDays(1))
                filter is CustomSalesPeriod -> filter.range
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

// The fixed presets (Kotlin callers use them as values; the Java files of these names are their compiled form).
data object TodayFilter : DateRangePreset("today", "Bugün")
data object Last7DaysFilter : DateRangePreset("last7", "Son 7 gün")
data object Last30DaysFilter : DateRangePreset("last30", "Son 30 gün")
data object ThisMonthFilter : DateRangePreset("thisMonth", "Bu ay")
data object LastMonthFilter : DateRangePreset("lastMonth", "Geçen ay")
