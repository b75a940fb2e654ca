// Facade: decoration.TextDecorations.lineThrough is Compose's TextDecoration.LineThrough.
package decoration

import androidx.compose.ui.text.style.TextDecoration

object TextDecorations {
    @JvmField val lineThrough = TextDecoration.LineThrough
}
