// Facade: app.ui.UiIcons is a material icon getter under a short name; defaultIcon() is Icons.AutoMirrored.Outlined.AssignmentReturn.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.AssignmentReturn
import androidx.compose.ui.graphics.vector.ImageVector

object UiIcons {
    @JvmStatic fun defaultIcon(): ImageVector = Icons.AutoMirrored.Outlined.AssignmentReturn
}
