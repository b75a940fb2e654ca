package pro.elde.app.features.sales

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.reports.ui.ReportLine

/** Per-kind totals and daily activity. */
@Serializable
data class SalesRangeSummary(
    val lines: List<Line> = emptyList(),
    val days: List<Day> = emptyList(),
) {
    /**
     * Fields missing from the payload decode to false or zero; has_cost is the wire name for
     * hasCost.
     */
    @Serializable
    data class Line(
        val kind: String,
        @SerialName("has_cost") val hasCost: Boolean = false,
        val qty: Int = 0,
        val revenue: Double = 0.0,
        val cost: Double = 0.0,
    ) {
        val count: Int get() = qty
    }

    /**
     * Day is kept as the raw string from the payload; an absent count or amount decodes as zero.
     */
    @Serializable
    data class Day(
        val day: String,
        val count: Int = 0,
        val amount: Double = 0.0,
    )

    /** The first commit's sales list's name for [lines]. */
    val entries: List<Line> get() = lines

    companion object {
        /** Adds a sale's quantity, revenue and cost to [line]; profit grows by revenue minus cost. */
        fun addSaleTo(
            line: ReportLine,
            qty: Int,
            revenue: Double,
            cost: Double,
        ): ReportLine =
            line.copy(
                qty = line.qty + qty,
                revenue = line.revenue + revenue,
                cost = line.cost + cost,
                profit = line.profit + revenue - cost,
            )

        /** The sales screen's name for [addSaleTo]. */
        fun accumulate(line: ReportLine, count: Int, revenue: Double, cost: Double) = addSaleTo(line, count, revenue, cost)
    }
}
