// Facade: Y3.l0_2 is a material icon getter under a short name; b() is Icons.Outlined.DateRange.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.ui.graphics.vector.ImageVector

object l0_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.DateRange
}
