// Facade: x1.M_2.a is Compose's TextStyle.copy with the compiled defaults mask (bit set = keep):
// color (bit 0), fontSize (1), fontWeight (2), fontFamily (5), letterSpacing (7), background (11),
// textDecoration (12) (androidx.compose.ui.text.TextStyle).
package x1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

object M_2 {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun a(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
                     letterSpacing: Long, background: Long, textDecoration: TextDecoration?, mask: Int): TextStyle {
        fun set(bit: Int) = mask and (1 shl bit) == 0
        // Only these seven properties can change. Every other property of style is kept, whereas
        // TextStyle.copy also takes fontStyle, shadow, textAlign and more.
        return style.copy(
            color = if (set(0)) Color(color.toULong()) else style.color,
            fontSize = if (set(1)) TextUnit(fontSize) else style.fontSize,
            fontWeight = if (set(2)) fontWeight else style.fontWeight,
            fontFamily = if (set(5)) fontFamily else style.fontFamily,
            letterSpacing = if (set(7)) TextUnit(letterSpacing) else style.letterSpacing,
            background = if (set(11)) Color(background.toULong()) else style.background,
            textDecoration = if (set(12)) textDecoration else style.textDecoration,
        )
    }
}
