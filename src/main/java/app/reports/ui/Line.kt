/*
 * Accumulates one report row's sale count, cost, revenue and profit, with the ids "total" and
 * "missing" marking special rows.
 */
package app.reports.ui

data class Line(
    val id: String,
    val title: String,
    val count: Int = 0,
    val cost: Double = 0.0,
    val revenue: Double = 0.0,
    val profit: Double = 0.0
) {
    fun isTotal(): Boolean = id == "total"

    fun isMissing(): Boolean = id == "missing"

    /**
     * Returns a new row; for example, revenue 100 and cost 60 add 1 to count and 40 to profit.
     */
    fun withSale(revenueAmount: Double, costAmount: Double): Line = copy(
        count = count + 1,
        cost = cost + costAmount,
        revenue = revenue + revenueAmount,
        profit = profit + revenueAmount - costAmount
    )
}
