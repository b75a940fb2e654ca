// Facade: a4.e7_2 holds the cached vector of a material icon getter (the backing field a built icon is kept in); a start empty.
package a4

import androidx.compose.ui.graphics.vector.ImageVector

object e7_2 {
    @JvmField var a: ImageVector? = null
}
