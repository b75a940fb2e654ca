// Facade: accessories.dialogs.StarIconCache holds the cached vector of a material icon getter (the backing field a built icon is kept in); icon start empty.
package accessories.dialogs

import androidx.compose.ui.graphics.vector.ImageVector

object StarIconCache {
    @JvmField var icon: ImageVector? = null
}
