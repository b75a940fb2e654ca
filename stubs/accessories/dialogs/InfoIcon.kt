// Facade: accessories.dialogs.InfoIcon is material icon getters under made-up names; get() is Icons.Outlined.Info.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

object InfoIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.Info
}
