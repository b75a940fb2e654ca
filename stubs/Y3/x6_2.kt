// Facade: Y3.x6_2 is a material icon getter under a short name; b() is Icons.Outlined.FileDownload.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.ui.graphics.vector.ImageVector

object x6_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.FileDownload
}
