// Facade: widgets.HubIcon is material icon getters under made-up names; get() is Icons.Outlined.Hub.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.ui.graphics.vector.ImageVector

object HubIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.Hub
}
