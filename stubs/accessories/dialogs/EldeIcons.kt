// Facade: accessories.dialogs.EldeIcons is a set of material icons under a made-up name: Info is
// Icons.Outlined.Info.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

object EldeIcons {
    val Info: ImageVector get() = Icons.Outlined.Info
}
