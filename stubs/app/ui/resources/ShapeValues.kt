// Facade: app.ui.resources.ShapeValues holds Compose's shape constants under a made-up name: rectangle is
// RectangleShape.
package app.ui.resources

import androidx.compose.ui.graphics.RectangleShape

object ShapeValues {
    @JvmField val rectangle = RectangleShape
}
