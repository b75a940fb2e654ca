// Facade: icons.DefaultIcons is material icon getters under made-up names; defaultIcon() is Icons.Outlined.ErrorOutline.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.ui.graphics.vector.ImageVector

object DefaultIcons {
    @JvmStatic fun defaultIcon(): ImageVector = Icons.Outlined.ErrorOutline
}
