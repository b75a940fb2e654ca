// Facade: Y3.F5_2 is a material icon getter under a short name; b() is Icons.Outlined.CalendarMonth.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.ui.graphics.vector.ImageVector

object F5_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.CalendarMonth
}
