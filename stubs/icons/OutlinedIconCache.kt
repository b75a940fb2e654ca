// Facade: icons.OutlinedIconCache holds the cached vector of a material icon getter (the backing field a built icon is kept in); bookmarkAdd start empty.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object OutlinedIconCache {
    @JvmField var bookmarkAdd: ImageVector? = null
}
