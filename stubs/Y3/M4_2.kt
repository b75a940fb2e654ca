// Facade: Y3.M4_2 is a material icon getter under a short name; b() is Icons.Outlined.Schedule.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

object M4_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Schedule
}
