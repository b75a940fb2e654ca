// Facade: icons.EditIcons is material icon getters under made-up names; editIcon() is Icons.Outlined.Edit.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object EditIcons {
    @JvmStatic fun editIcon(): ImageVector = Icons.Outlined.Edit
}
