// Facade: Y3.X4_2 is a material icon getter under a short name; c() is Icons.Outlined.Lock.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.ui.graphics.vector.ImageVector

object X4_2 {
    @JvmStatic fun c(): ImageVector = Icons.Outlined.Lock
}
