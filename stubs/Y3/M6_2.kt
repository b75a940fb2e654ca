// Facade: Y3.M6_2 is a material icon getter under a short name; a() is Icons.Outlined.VisibilityOff.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

object M6_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.VisibilityOff
}
