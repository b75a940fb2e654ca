// Facade: helpers.HashBuilder.startSubpath is a merged icon PathBuilder step run on the real
// androidx.compose.ui.graphics.vector.PathBuilder: M x,y h dx v dy (checked against Outlined.BookmarkAdd's builder).
package helpers

import androidx.compose.ui.graphics.vector.PathBuilder

object HashBuilder {
    @JvmStatic fun startSubpath(p: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        p.moveTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy)
    }
}
