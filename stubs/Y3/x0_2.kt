// Facade: Y3.x0_2 holds the cached vector of a material icon getter (the backing field a built icon is kept in); a start empty.
package Y3

import androidx.compose.ui.graphics.vector.ImageVector

object x0_2 {
    @JvmField var a: ImageVector? = null
}
