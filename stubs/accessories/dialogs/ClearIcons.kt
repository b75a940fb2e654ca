// Facade: accessories.dialogs.ClearIcons is material icon getters under made-up names; clear() is Icons.Filled.Close.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object ClearIcons {
    @JvmStatic fun clear(): ImageVector = Icons.Filled.Close
}
