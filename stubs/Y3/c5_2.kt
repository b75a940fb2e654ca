// Facade: Y3.c5_2 is a material icon getter under a short name; c() is Icons.Filled.MoreVert.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object c5_2 {
    @JvmStatic fun c(): ImageVector = Icons.Filled.MoreVert
}
