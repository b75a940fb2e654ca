// Facade: textlayout.TextRange: start/end of a packed Compose TextRange (androidx.compose.ui.text.TextRange).
package textlayout

import androidx.compose.ui.text.TextRange

object TextRange {
    @JvmStatic fun start(range: Long): Int = TextRange(range.ushr(32).toInt(), range.toInt()).start
    @JvmStatic fun end(range: Long): Int = TextRange(range.ushr(32).toInt(), range.toInt()).end
}
