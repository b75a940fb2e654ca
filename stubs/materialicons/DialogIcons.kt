// Facade: materialicons.DialogIcons holds the cached vector of a material icon getter (the backing field a built icon is kept in); videocam start empty.
package materialicons

import androidx.compose.ui.graphics.vector.ImageVector

object DialogIcons {
    @JvmField var videocam: ImageVector? = null
}
