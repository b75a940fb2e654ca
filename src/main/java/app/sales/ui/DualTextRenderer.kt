/*
 * Draws one receipt-style row on a Canvas: a label at the left padding and a right-aligned value,
 * both on a baseline at the cursor plus the value paint's text size. It returns the cursor for the
 * next row.
 */
package app.sales.ui

import android.graphics.Canvas
import android.graphics.Paint
import shared.PaintFactory as SaveDeviceJob

class DualTextRenderer(
    private val isBold: Boolean,
    private val label: String,
    private val padding: Float,
    private val value: String,
    private val width: Int,
    private val paint: Paint
) : (Canvas, Float) -> Float {
    override fun invoke(canvas: Canvas, cursor: Float): Float {
        val labelPaint = SaveDeviceJob.create(paint, 3f, 13f, 115, false, 40)
        val valuePaint = SaveDeviceJob.create(paint, 3f, 13f, 0, isBold, 24)

        canvas.drawText(label, padding, cursor + valuePaint.getTextSize(), labelPaint)

        // Value text is right-aligned against the inner edge
        val valueWidth = valuePaint.measureText(value)
        val x = (width - padding) - valueWidth
        canvas.drawText(value, x, cursor + valuePaint.getTextSize(), valuePaint)

        // The next row starts one value-text-size plus 18 lower. With a size of 20 and a cursor of
        // 100, it returns 138.
        return cursor + valuePaint.getTextSize() + (6 * 3f)
    }
}
