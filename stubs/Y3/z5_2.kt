// Facade: Y3.z5_2 is a material icon getter under a short name; a() is Icons.Outlined.Info.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

object z5_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.Info
}
