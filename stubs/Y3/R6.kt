// Facade: Y3.R6 is a material icon getter under a short name; b() is Icons.Outlined.ErrorOutline.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.ui.graphics.vector.ImageVector

object R6 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.ErrorOutline
}
