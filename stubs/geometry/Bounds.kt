// Facade: geometry.Bounds is Compose's geometry Rect with its edges as fields (as Java reads them);
// built from a real androidx.compose.ui.geometry.Rect.
package geometry

import androidx.compose.ui.geometry.Rect

class Bounds(rect: Rect) {
    @JvmField val left = rect.left
    @JvmField val top = rect.top
    @JvmField val right = rect.right
    @JvmField val bottom = rect.bottom
}
