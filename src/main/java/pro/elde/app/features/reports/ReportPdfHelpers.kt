package pro.elde.app.features.reports

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.TextPaint
import app.reports.ui.MonthlyReportPdfExporter
import java.io.File
import java.time.YearMonth
import pro.elde.app.core.Shop

/** The monthly report as a one-page PDF in the cache's "share" folder (all branches when [allBranches]). */
fun exportReportToPdf(report: MonthlyReport, shop: Shop, month: YearMonth, allBranches: Boolean, context: Context): File =
    MonthlyReportPdfExporter(report, shop, month, allBranches, context).export()

/**
 * The PDF report's colours, paints and titled sections of label/amount rows under the names MonthlyReportPdfExporter
 * calls them: the first commit's ReportTextDrawer.
 */
object ReportPdfHelpers {
    val POSITIVE_COLOR = ReportTextDrawer.ACCENT_COLOR
    val NEGATIVE_COLOR = ReportTextDrawer.RED_COLOR
    val MUTED_COLOR = ReportTextDrawer.GRAY_COLOR
    val DARK_COLOR = ReportTextDrawer.BLACK_COLOR

    fun createTextPaint(size: Float, color: Int, style: Int = Typeface.NORMAL): TextPaint =
        ReportTextDrawer.createPaint(size, 0f, color, style == Typeface.BOLD)

    fun createPaint(size: Float, spacing: Float, color: Int, bold: Boolean = false): TextPaint =
        ReportTextDrawer.createPaint(size, spacing, color, bold)

    fun fitText(text: String, paint: TextPaint, width: Float): String = ReportTextDrawer.ellipsize(text, paint, width)

    fun formatAmountLabel(value: Double): String = ReportTextDrawer.formatSignedAmount(value)

    fun drawSection(canvas: Canvas, x: Float, y: Float, width: Float, title: String, rows: List<Pair<String, Double>>, total: Pair<String, Double>?): Float =
        ReportTextDrawer.drawSummaryTable(canvas, x, y, width, title, rows, total)
}
