// Facade: accessories.dialogs.MoreIcons is material icon getters under made-up names; more() is Icons.Filled.MoreVert.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object MoreIcons {
    @JvmStatic fun more(): ImageVector = Icons.Filled.MoreVert
}
