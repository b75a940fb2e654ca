package app.sales.ui

import android.graphics.Canvas
import android.graphics.Paint
import app.compose.state.ComposeUpdater
import app.compose.state.Composer
import app.ui.BrandLogo
import shared.PaintFactory

// Small callbacks: two canvas drawers that return the next y position, and one composable label.
// The kind selects which body runs.
class DrawableLambda private constructor(
    val kind: Int,
    val leftX: Float,
    val width: Int,
    val payload: Any?,
) : (Any, Any) -> Any? {
    // kind 0: divider line.
    constructor(leftX: Float, width: Int, paint: Paint) : this(0, leftX, width, paint)

    // kind 1: centered note; leftX is added below the note.
    constructor(width: Int, leftX: Float, paint: Paint) : this(1, leftX, width, paint)

    // kind 2: label composable for the given text.
    constructor(text: String, leftX: Float, width: Int) : this(2, leftX, width, text)

    override fun invoke(p1: Any, p2: Any): Any? {
        when (kind) {
            0 -> { // divider line
                val paint = payload as Paint
                val canvas = p1 as android.graphics.Canvas
                val y = p2 as Float
                // The bar runs from y+18 to y+21, which makes it 3 tall, and is inset by leftX
                // from both sides.
                var cursor = y + 18f
                canvas.drawRect(
                    leftX,
                    cursor,
                    width.toFloat() - leftX,
                    y + 21f,
                    PaintFactory.create(paint, 3.0f, 1.0f, 217, false, 40),
                )
                // The next y is y+42 whatever the paint is.
                cursor = y + 42f
                return cursor
            }

            1 -> { // centered note
                val paint = payload as Paint
                val canvas = p1 as android.graphics.Canvas
                val y = p2 as Float
                var cursor = y + 54f
                val notePaint = PaintFactory.create(paint, 3.0f, 10.0f, 128, false, 40)
                val noteText = "Bilgi fişidir, mali değeri yoktur."
                // This centers the note across the full width; if the text is wider than the
                // width, noteX becomes negative.
                val noteX = (width - notePaint.measureText(noteText)) / 2f
                canvas.drawText(noteText, noteX, cursor + notePaint.textSize, notePaint)
                cursor += notePaint.textSize
                // The returned y is y + 54 + the text size + leftX.
                cursor += leftX
                return cursor
            }

            else -> { // label composable
                val counterpart = payload as String
                val composer = p1 as Composer
                // Bit 1 is set on the flags before they are passed to updateChangedFlags; width
                // carries these flags and is not a size here.
                val changed = ComposeUpdater.updateChangedFlags(width or 1)
                x0.compose(composer) { BrandLogo(counterpart, androidx.compose.ui.unit.Dp(leftX)) }
                return Unit
            }
        }
    }
}
