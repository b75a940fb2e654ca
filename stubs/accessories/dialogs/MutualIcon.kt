// Facade: accessories.dialogs.MutualIcon is material icon getters under made-up names; vector() is Icons.Outlined.Handshake.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Handshake
import androidx.compose.ui.graphics.vector.ImageVector

object MutualIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.Handshake
}
