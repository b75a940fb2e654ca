// Facade: accessories.dialogs.BusinessIcons is material icon getters under made-up names; business() is Icons.Outlined.Business.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Business
import androidx.compose.ui.graphics.vector.ImageVector

object BusinessIcons {
    @JvmStatic fun business(): ImageVector = Icons.Outlined.Business
}
