// Facade: Y3.A0_2 is a material icon getter under a short name; b() is Icons.Outlined.Cancel.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.ui.graphics.vector.ImageVector

object A0_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Cancel
}
