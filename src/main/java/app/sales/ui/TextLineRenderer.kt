/*
 * Draws one text line at a fixed x with its baseline at cursor plus text size, then returns cursor
 * + text size + 3 × spacing. For example, 0 + 20 + 18 gives 38.
 */
package app.sales.ui

import android.graphics.Canvas
import android.graphics.Paint

class TextLineRenderer(
    private val text: String,
    private val startX: Float,
    private val spacing: Float,
    private val paint: Paint
) : (Canvas, Float) -> Float {
    override fun invoke(canvas: Canvas, cursor: Float): Float {
        val paint = this.paint
        canvas.drawText(this.text, this.startX, cursor + paint.getTextSize(), paint)
        return paint.getTextSize() + cursor + (this.spacing * 3)
    }
}
