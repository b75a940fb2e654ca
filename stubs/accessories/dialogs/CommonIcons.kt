// Facade: accessories.dialogs.CommonIcons is material icon getters under made-up names; common() is Icons.Filled.Close.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object CommonIcons {
    @JvmStatic fun common(): ImageVector = Icons.Filled.Close
}
