// Facade: app.ui.CommonIcons is a material icon getter under a short name; icon() is Icons.Filled.Close.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object CommonIcons {
    @JvmStatic fun icon(): ImageVector = Icons.Filled.Close
}
