// Facade: accessories.dialogs.LeadingIcon is material icon getters under made-up names; get() is Icons.Outlined.Search.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.ui.graphics.vector.ImageVector

object LeadingIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.Search
}
