// Facade: icons.AppIcons is material icon getters under made-up names; business() is Icons.Outlined.Business; add() is Icons.Filled.Add.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Business
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    @JvmStatic fun business(): ImageVector = Icons.Outlined.Business
    @JvmStatic fun add(): ImageVector = Icons.Filled.Add
}
