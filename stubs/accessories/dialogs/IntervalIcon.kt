// Facade: accessories.dialogs.IntervalIcon is material icon getters under made-up names; vector() is Icons.Outlined.Timer.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.ui.graphics.vector.ImageVector

object IntervalIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.Timer
}
