package app.reports.ui

/** One line of a sales report table: a kind's count, revenue, cost and profit. */
data class ReportLine(
    val key: String,
    val label: String,
    val qty: Int = 0,
    val revenue: Double = 0.0,
    val cost: Double = 0.0,
    val profit: Double = 0.0,
) {
    // The summary table's names: the count, and the row of sales without a purchase price.
    val count: Int get() = qty
    val isMissing: Boolean get() = key == "missing"
    val isTotal: Boolean get() = key == "total"
    /** The line's name as the first commit's table (WeightedTableContent) reads it. */
    val title: String get() = label

    /** One unit sold or held at [revenue] with [cost] (the stock summary's name for SalesRangeSummary.addSaleTo). */
    fun addSale(revenue: Double, cost: Double): ReportLine =
        pro.elde.app.features.sales.SalesRangeSummary.addSaleTo(this, 1, revenue, cost)
}
