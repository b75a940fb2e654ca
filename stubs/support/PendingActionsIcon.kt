// Facade: support.PendingActionsIcon holds the cached vector of a material icon getter (the backing field a built icon is kept in); cached start empty.
package support

import androidx.compose.ui.graphics.vector.ImageVector

object PendingActionsIcon {
    @JvmField var cached: ImageVector? = null
}
