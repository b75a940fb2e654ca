// Facade: accessories.dialogs.ProfitIcons is material icon getters under made-up names; icon() is Icons.AutoMirrored.Outlined.TrendingUp.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.TrendingUp
import androidx.compose.ui.graphics.vector.ImageVector

object ProfitIcons {
    @JvmStatic fun icon(): ImageVector = Icons.AutoMirrored.Outlined.TrendingUp
}
