// Facade: accessories.dialogs.SalesIcons is material icon getters under made-up names; tradeInIcon() is Icons.Outlined.SwapHoriz.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.ui.graphics.vector.ImageVector

object SalesIcons {
    @JvmStatic fun tradeInIcon(): ImageVector = Icons.Outlined.SwapHoriz
}
