// Facade: Y3.Q4_2 is a material icon getter under a short name; b() is Icons.Outlined.Payments.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.ui.graphics.vector.ImageVector

object Q4_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.Payments
}
