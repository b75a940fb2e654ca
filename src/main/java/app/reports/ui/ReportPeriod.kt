package app.reports.ui

/** A report's window, counted back from today in [days]. */
enum class ReportPeriod(val days: Int, override val label: String) : app.options.LabeledOption {
    WEEK(7, "7 gün"),
    MONTH(30, "30 gün"),
    QUARTER(90, "90 gün"),
    YEAR(365, "1 yıl"),
}
