// Facade: Y3.m6 is a material icon getter under a short name; a() is Icons.Outlined.HelpOutline.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.ui.graphics.vector.ImageVector

object m6 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.HelpOutline
}
