// Facade: Y3.K0_2 is a material icon getter under a short name; b() is Icons.Outlined.Inventory.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inventory
import androidx.compose.ui.graphics.vector.ImageVector

object K0_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Inventory
}
