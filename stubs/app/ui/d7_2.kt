// Facade: app.ui.d7_2 holds the cached vector of a material icon getter (the backing field a built icon is kept in); a start empty.
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

object d7_2 {
    @JvmField var a: ImageVector? = null
}
