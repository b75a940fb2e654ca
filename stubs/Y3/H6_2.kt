// Facade: Y3.H6_2 is a material icon getter under a short name; b() is Icons.Outlined.TaskAlt.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.ui.graphics.vector.ImageVector

object H6_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.TaskAlt
}
