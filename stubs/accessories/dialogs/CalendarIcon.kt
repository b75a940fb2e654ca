// Facade: accessories.dialogs.CalendarIcon is material icon getters under made-up names; vector() is Icons.Outlined.CalendarMonth.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.ui.graphics.vector.ImageVector

object CalendarIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.CalendarMonth
}
