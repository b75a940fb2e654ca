// Facade: accessories.dialogs.DialogIcons is material icon getters under made-up names; dialogIcon() is Icons.Outlined.Info.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

object DialogIcons {
    @JvmStatic fun dialogIcon(): ImageVector = Icons.Outlined.Info
}
