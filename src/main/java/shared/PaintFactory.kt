package shared

import android.graphics.Color
import android.graphics.Paint

/**
 * The sale receipt's paints: a copy of [base] whose text is [size] at the receipt's [scale], grey [gray] (0 black, 255
 * white) and bold or not. [mask] is the callers' defaults mask; they give every value.
 */
object PaintFactory {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun create(base: Paint, scale: Float, size: Float, gray: Int, bold: Boolean, mask: Int): Paint = Paint(base).apply {
        isAntiAlias = true
        textSize = size * scale
        color = Color.rgb(gray, gray, gray)
        isFakeBoldText = bold
    }
}
