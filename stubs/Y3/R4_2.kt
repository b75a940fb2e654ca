// Facade: Y3.R4_2 is a material icon getter under a short name; b() is Icons.Outlined.Share.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector

object R4_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Share
}
