// Facade: accessories.dialogs.RemoveIcons is material icon getters under made-up names; removeIcon() is Icons.Filled.Close.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object RemoveIcons {
    @JvmStatic fun removeIcon(): ImageVector = Icons.Filled.Close
}
