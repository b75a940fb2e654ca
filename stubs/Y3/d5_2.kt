// Facade: Y3.d5_2 is a material icon getter under a short name; b() is Icons.Filled.MoreHoriz.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.ui.graphics.vector.ImageVector

object d5_2 {
    @JvmStatic fun b(): ImageVector = Icons.Filled.MoreHoriz
}
