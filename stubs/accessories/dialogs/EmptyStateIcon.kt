// Facade: accessories.dialogs.EmptyStateIcon is material icon getters under made-up names; vector() is Icons.Outlined.Inbox.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.ui.graphics.vector.ImageVector

object EmptyStateIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.Inbox
}
