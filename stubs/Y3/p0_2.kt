// Facade: Y3.p0_2 is a material icon getter under a short name; a() is Icons.Outlined.ContentCopy.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector

object p0_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.ContentCopy
}
