// Facade: Y3.L6_2 is a material icon getter under a short name; c() is Icons.Outlined.Visibility.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

object L6_2 {
    @JvmStatic fun c(): ImageVector = Icons.Outlined.Visibility
}
