// Facade: accessories.dialogs.EditPriceIcon is material icon getters under made-up names; getIcon() is Icons.Outlined.Edit.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object EditPriceIcon {
    @JvmStatic fun getIcon(): ImageVector = Icons.Outlined.Edit
}
