// Facade: Y3.g6_2 is a material icon getter under a short name; b() is Icons.Outlined.Delete.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

object g6_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Delete
}
