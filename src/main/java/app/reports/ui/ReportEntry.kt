package app.reports.ui

/** A report line with a signed amount, as ReportScreenLambda's value-based colour reads it (below zero, zero, above). */
interface ReportEntry {
    val amount: Double
}
