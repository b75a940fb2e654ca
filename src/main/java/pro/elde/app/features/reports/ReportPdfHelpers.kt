package pro.elde.app.features.reports

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import app.reports.ui.MonthlyReportPdfExporter
import app.shop.FormatUtils
import java.io.File
import java.time.YearMonth
import pro.elde.app.core.Shop

/** The monthly report as a one-page PDF in the cache's "share" folder (all branches when [allBranches]). */
fun exportReportToPdf(report: MonthlyReport, shop: Shop, month: YearMonth, allBranches: Boolean, context: Context): File =
    MonthlyReportPdfExporter(report, shop, month, allBranches, context).export()

/** The PDF report's colours, paints and its titled sections of label/amount rows. */
object ReportPdfHelpers {
    val POSITIVE_COLOR = Color.rgb(46, 125, 50)
    val NEGATIVE_COLOR = Color.rgb(198, 40, 40)
    val MUTED_COLOR = Color.rgb(117, 117, 117)
    val DARK_COLOR = Color.rgb(33, 33, 33)

    fun createTextPaint(size: Float, color: Int, style: Int = Typeface.NORMAL): TextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size
            this.color = color
            typeface = Typeface.create(Typeface.DEFAULT, style)
        }

    /** A spaced caption (the title's small capitals). */
    fun createPaint(size: Float, spacing: Float, color: Int, bold: Boolean = false): TextPaint =
        createTextPaint(size, color, if (bold) Typeface.BOLD else Typeface.NORMAL).apply { letterSpacing = spacing }

    /** [text] cut with "…" to fit [width]. */
    fun fitText(text: String, paint: Paint, width: Float): String {
        if (paint.measureText(text) <= width) return text
        var end = text.length
        while (end > 0 && paint.measureText(text.substring(0, end) + "…") > width) end--
        return text.substring(0, end) + "…"
    }

    fun formatAmountLabel(value: Double): String = FormatUtils.formatLira(value)

    /**
     * A section at ([x], [y]), [width] wide: its title, one row a label with its amount at the right
     * (negative amounts red), then the [total] row in bold over a line. Returns the y below it.
     */
    fun drawSection(canvas: Canvas, x: Float, y: Float, width: Float, title: String, rows: List<Pair<String, Double>>, total: Pair<String, Double>?): Float {
        val titlePaint = createTextPaint(10f, DARK_COLOR, Typeface.BOLD)
        var top = y
        canvas.drawText(title, x, top - titlePaint.ascent(), titlePaint)
        top += titlePaint.descent() - titlePaint.ascent() + 6f
        fun row(label: String, value: Double, bold: Boolean) {
            val style = if (bold) Typeface.BOLD else Typeface.NORMAL
            val labelPaint = createTextPaint(9f, DARK_COLOR, style)
            val valuePaint = createTextPaint(9f, if (value < 0) NEGATIVE_COLOR else DARK_COLOR, style).apply { textAlign = Paint.Align.RIGHT }
            val amount = formatAmountLabel(value)
            canvas.drawText(fitText(label, labelPaint, width - valuePaint.measureText(amount) - 8f), x, top - labelPaint.ascent(), labelPaint)
            canvas.drawText(amount, x + width, top - valuePaint.ascent(), valuePaint)
            top += labelPaint.descent() - labelPaint.ascent() + 4f
        }
        rows.forEach { (label, value) -> row(label, value, false) }
        if (total != null) {
            canvas.drawLine(x, top, x + width, top, Paint().apply { color = Color.rgb(204, 204, 204); strokeWidth = 0.5f })
            top += 4f
            row(total.first, total.second, true)
        }
        return top
    }
}
