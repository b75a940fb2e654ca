// Facade: app.ui.icons.AppIcons is a material icon getter under a short name; network() is Icons.Outlined.Hub.
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    @JvmStatic fun network(): ImageVector = Icons.Outlined.Hub
}
