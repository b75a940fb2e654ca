// Facade: accessories.dialogs.OfflineIcon is material icon getters under made-up names; vector() is Icons.Outlined.CloudOff.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.ui.graphics.vector.ImageVector

object OfflineIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.CloudOff
}
