// Facade: E7.q_2 is a material icon getter under a short name; b() is Icons.Outlined.Hub.
package E7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.ui.graphics.vector.ImageVector

object q_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Hub
}
