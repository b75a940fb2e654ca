// Facade: C4.d_2 is a material icon getter under a short name; d() is Icons.Outlined.Store.
package C4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Store
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic fun d(): ImageVector = Icons.Outlined.Store
}
