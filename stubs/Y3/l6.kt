// Facade: Y3.l6 is a material icon getter under a short name; b() is Icons.Outlined.Share.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector

object l6 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Share
}
