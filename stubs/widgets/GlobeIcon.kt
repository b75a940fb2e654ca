// Facade: widgets.GlobeIcon is material icon getters under made-up names; vector() is Icons.Outlined.Public.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Public
import androidx.compose.ui.graphics.vector.ImageVector

object GlobeIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.Public
}
