/*
 * Draws a receipt total on a canvas and returns the y at which the next block starts.
 */
package app.sales.ui

import android.graphics.Canvas
import android.graphics.Paint
import app.shop.FormatUtils
import pro.elde.app.features.sales.SaleRow
import shared.PaintFactory
import java.util.ArrayList

// Draws the "Toplam" caption and, right-aligned, the sale price plus the extra amounts.
class SaleTotalDrawer(
    val saleRow: SaleRow,
    val extraAmounts: ArrayList<Pair<String, Double>>,
    val labelX: Float,
    val rightEdge: Int,
    val paint: Paint,
) : (android.graphics.Canvas, Float) -> Float {
    override fun invoke(canvas: android.graphics.Canvas, y: Float): Float {
        var cursor = y
        val labelPaint = PaintFactory.create(paint, 3.0f, 15.0f, 0, false, 48)
        val totalPaint = PaintFactory.create(paint, 3.0f, 26.0f, 0, false, 48)
        // Both texts use totalPaint's size for the baseline, so the smaller caption sits on the
        // total's baseline.
        canvas.drawText("Toplam", labelX, cursor + (totalPaint.textSize), labelPaint)
        // An empty extras list adds 0.0, leaving just the sale price.
        val sum = saleRow.salePrice + extraAmounts.sumOf { it.second }
        val totalText = FormatUtils.formatLira(sum)
        // The x position leaves a right margin equal to labelX, mirroring the caption's left
        // margin.
        canvas.drawText(
            totalText,
            rightEdge - labelX - totalPaint.measureText(totalText),
            cursor + (totalPaint.textSize),
            totalPaint
        )
        // The cursor advances by the total's text size plus 30; for example, 26 + 30 = 56 if the
        // paint keeps the 26f size.
        cursor = cursor + totalPaint.textSize + 10 * 3.0f
        return cursor
    }
}
