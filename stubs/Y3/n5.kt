// Facade: Y3.n5 holds the cached vector of a material icon getter (the backing field a built icon is kept in); a start empty.
package Y3

import androidx.compose.ui.graphics.vector.ImageVector

object n5 {
    @JvmField var a: ImageVector? = null
}
