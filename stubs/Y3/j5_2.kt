// Facade: Y3.j5_2 is a material icon getter under a short name; b() is Icons.Outlined.Visibility.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

object j5_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Visibility
}
