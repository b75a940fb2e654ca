// Facade: Y3.m0_2 is a material icon getter under a short name; b() is Icons.Outlined.History.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.ui.graphics.vector.ImageVector

object m0_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.History
}
