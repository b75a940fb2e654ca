// Facade: accessories.dialogs.HelpIcon is material icon getters under made-up names; get() is Icons.Outlined.HelpOutline.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.ui.graphics.vector.ImageVector

object HelpIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.HelpOutline
}
