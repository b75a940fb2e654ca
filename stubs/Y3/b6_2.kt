// Facade: Y3.b6_2 holds the cached vector of a material icon getter (the backing field a built icon is kept in); b start empty.
package Y3

import androidx.compose.ui.graphics.vector.ImageVector

object b6_2 {
    @JvmField var b: ImageVector? = null
}
