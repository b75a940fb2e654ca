// Facade: icons.DefaultIcon is material icon getters under made-up names; get() is Icons.Outlined.ChevronRight.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector

object DefaultIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.ChevronRight
}
