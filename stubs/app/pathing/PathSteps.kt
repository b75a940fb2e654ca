// Facade: app.pathing.PathSteps.appendSegments is a merged icon PathBuilder step run:
// h a, V b, z, M x,y (androidx.compose.ui.graphics.vector.PathBuilder; same run as l.c1_2.r).
package app.pathing

import androidx.compose.ui.graphics.vector.PathBuilder

object PathSteps {
    @JvmStatic fun appendSegments(p: PathBuilder, dx: Float, y: Float, x2: Float, y2: Float) {
        p.horizontalLineToRelative(dx).verticalLineTo(y).close().moveTo(x2, y2)
    }
}
