// Facade: A.f_2 is a material icon getter under a short name; b() is Icons.Outlined.CheckCircle.
package A

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.CheckCircle
}
