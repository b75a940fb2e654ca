// Facade: Y3.s0 is a material icon getter under a short name; a() is Icons.Outlined.CalendarToday.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.ui.graphics.vector.ImageVector

object s0 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.CalendarToday
}
