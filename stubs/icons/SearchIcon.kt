// Facade: icons.SearchIcon is material icon getters under made-up names; vector() is Icons.Outlined.Search.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.ui.graphics.vector.ImageVector

object SearchIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.Search
}
