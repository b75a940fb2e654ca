// Facade: Y3.N6_2 is a material icon getter under a short name; d() is Icons.Outlined.Block.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.ui.graphics.vector.ImageVector

object N6_2 {
    @JvmStatic fun d(): ImageVector = Icons.Outlined.Block
}
