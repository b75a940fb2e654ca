// Facade: widgets.WarningIcon is material icon getters under made-up names; get() is Icons.Outlined.WarningAmber.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.ui.graphics.vector.ImageVector

object WarningIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.WarningAmber
}
