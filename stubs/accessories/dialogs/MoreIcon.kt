// Facade: accessories.dialogs.MoreIcon is material icon getters under made-up names; getIcon() is Icons.Filled.MoreVert.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object MoreIcon {
    @JvmStatic fun getIcon(): ImageVector = Icons.Filled.MoreVert
}
