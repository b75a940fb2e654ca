// Facade: accessories.dialogs.ShareIcon is material icon getters under made-up names; getIcon() is Icons.Outlined.Share.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector

object ShareIcon {
    @JvmStatic fun getIcon(): ImageVector = Icons.Outlined.Share
}
