// Facade: D.e_2 holds the cached vector of a material icon getter (the backing field a built icon is kept in); b start empty.
package D

import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    @JvmField var b: ImageVector? = null
}
