// Facade: accessories.dialogs.SearchIcons is material icon getters under made-up names; search() is Icons.Filled.Close.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object SearchIcons {
    @JvmStatic fun search(): ImageVector = Icons.Filled.Close
}
