// Facade: Y3.Y4_2 is a material icon getter under a short name; e() is Icons.Outlined.Edit.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object Y4_2 {
    @JvmStatic fun e(): ImageVector = Icons.Outlined.Edit
}
