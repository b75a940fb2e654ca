// Facade: accessories.dialogs.DateIcons is material icon getters under made-up names; calendar() is Icons.Outlined.Restore.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Restore
import androidx.compose.ui.graphics.vector.ImageVector

object DateIcons {
    @JvmStatic fun calendar(): ImageVector = Icons.Outlined.Restore
}
