// Facade: icons.TransferIcon is material icon getters under made-up names; get() is Icons.Outlined.AccountBalance.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalance
import androidx.compose.ui.graphics.vector.ImageVector

object TransferIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.AccountBalance
}
