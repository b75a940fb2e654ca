// Facade: accessories.dialogs.PendingIcon is material icon getters under made-up names; vector() is Icons.Outlined.Schedule.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

object PendingIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.Schedule
}
