// Facade: Y3.B5_2 is a material icon getter under a short name; b() is Icons.Outlined.Inventory2.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.ui.graphics.vector.ImageVector

object B5_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Inventory2
}
