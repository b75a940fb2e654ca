/*
 * Draws report text onto an Android Canvas: builds TextPaint objects, formats amounts with a
 * leading minus sign, and shortens labels so each label and its right-aligned amount share one
 * line. drawSummaryTable combines these, drawing an uppercase title, one row per pair and an
 * optional total under a thin rule, while moving a y cursor down. The caller passes the top y and
 * gets back the y below the last line, so tables can be stacked.
 */
package pro.elde.app.features.reports

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import app.shop.FormatUtils

internal object ReportTextDrawer {

    val ACCENT_COLOR: Int = Color.rgb(75, 73, 200)
    val RED_COLOR: Int = Color.rgb(217, 56, 61)
    val GRAY_COLOR: Int = Color.rgb(128, 128, 128)
    val BLACK_COLOR: Int = Color.BLACK

    /** Truncates `text` to fit `maxWidth`, ending with an ellipsis. */
    fun ellipsize(text: String, paint: TextPaint, maxWidth: Float): String {
        // The 10f floor keeps a zero or negative width away from TextUtils, as happens when the
        // amount is wider than the column.
        return TextUtils.ellipsize(text, paint, maxWidth.coerceAtLeast(10f), TextUtils.TruncateAt.END).toString()
    }

    /** Formats a signed value, prefixing negatives with a proper minus sign `−`. */
    fun formatSignedAmount(value: Double): String {
        // Example: -12.5 becomes "−" plus formatLira(12.5); -0.0 is not below zero, so it gets no
        // sign.
        if (value < 0) {
            return "−" + FormatUtils.formatLira(-value)
        }
        return FormatUtils.formatLira(value)
    }

    fun createPaint(sizeSp: Float, letterSpace: Float, color: Int, bold: Boolean): TextPaint {
        val p = TextPaint(Paint.ANTI_ALIAS_FLAG)
        // The size is applied as raw canvas units; no sp scaling happens here.
        p.textSize = sizeSp
        p.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        p.color = color
        p.letterSpacing = letterSpace
        return p
    }

    /** Bit 2 of `styleFlags` turns bold off; bit 4 replaces `color` with black. */
    fun createPaintWithDefaults(sizeSp: Float, color: Int, styleFlags: Int): TextPaint {
        val isBold = (styleFlags and 2) == 0
        val finalColor = if ((styleFlags and 4) != 0) BLACK_COLOR else color
        return createPaint(sizeSp, 0f, finalColor, isBold)
    }

    /**
     * Renders a titled sub-table of label/amount rows with an optional total line
     * and returns the y position below it.
     */
    fun drawSummaryTable(
        canvas: Canvas,
        marginLeft: Float,
        y: Float,
        width: Float,
        title: String,
        rows: List<Pair<String, Double>>,
        total: Pair<String, Double>?
    ): Float {
        var currentY = y
        val contentWidth = width

        val titlePaint = createPaint(8f, 0.1f, GRAY_COLOR, true)
        // Ascent is negative, so subtracting it puts the baseline one ascent below currentY,
        // making currentY the top of the text.
        canvas.drawText(title.uppercase(FormatUtils.TURKISH_LOCALE), marginLeft, currentY - titlePaint.ascent(), titlePaint)
        currentY += titlePaint.descent() + 4f - titlePaint.ascent()

        // 0x0E has bits 2, 4 and 8 set, so rows are regular weight and black.
        val labelPaint = createPaintWithDefaults(9.5f, Color.BLACK, 0x0E)
        val valuePaint = createPaintWithDefaults(9.5f, Color.BLACK, 0x0E)
        valuePaint.textAlign = Paint.Align.RIGHT

        for ((label, value) in rows) {
            val lineY = currentY - labelPaint.ascent()
            val amountText = formatSignedAmount(value)

            val amountWidth = valuePaint.measureText(amountText)
            // Example: width 200 and an amount 60 wide leave 132 for the label.
            val labelMaxWidth = contentWidth - amountWidth - 8f
            val truncatedLabel = ellipsize(label, labelPaint, labelMaxWidth)

            canvas.drawText(truncatedLabel, marginLeft, lineY, labelPaint)
            // The right-aligned paint makes x the right edge, so amounts line up at marginLeft +
            // width.
            canvas.drawText(amountText, marginLeft + contentWidth, lineY, valuePaint)

            currentY = lineY + labelPaint.descent() + 4f
        }

        total?.let { (totalLabel, totalValue) ->
            val lineWidth = contentWidth
            val linePaint = Paint().apply { color = Color.rgb(204, 204, 204) }
            // A 0.5-tall light gray rectangle serves as the rule above the total.
            canvas.drawRect(marginLeft, currentY, marginLeft + lineWidth, currentY + 0.5f, linePaint)

            // 0x0C sets bits 4 and 8 but not 2, so the total is bold and black.
            val totalLabelPaint = createPaintWithDefaults(10f, Color.BLACK, 0x0C)
            val totalValuePaint = createPaintWithDefaults(10f, Color.BLACK, 0x0C)
            totalValuePaint.textAlign = Paint.Align.RIGHT

            val lineY = currentY + 4f - totalLabelPaint.ascent()
            val amountText = formatSignedAmount(totalValue)
            val amountWidth = totalValuePaint.measureText(amountText)
            val labelMaxWidth = contentWidth - amountWidth - 8f
            val truncatedTotal = ellipsize(totalLabel, totalLabelPaint, labelMaxWidth)

            canvas.drawText(truncatedTotal, marginLeft, lineY, totalLabelPaint)
            canvas.drawText(amountText, marginLeft + contentWidth, lineY, totalValuePaint)
            // Unlike rows, no 4f gap is added after the total.
            currentY = lineY + totalLabelPaint.descent()
        }
        return currentY
    }
}
