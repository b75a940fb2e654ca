// Facade: accessories.dialogs.PauseIcon is material icon getters under made-up names; vector() is Icons.Outlined.PauseCircle.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.ui.graphics.vector.ImageVector

object PauseIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.PauseCircle
}
