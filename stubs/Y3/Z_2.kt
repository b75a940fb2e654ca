// Facade: Y3.Z_2 is a material icon getter under a short name; b() is Icons.Outlined.Build.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.ui.graphics.vector.ImageVector

object Z_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Build
}
