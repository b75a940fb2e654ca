// Facade: Y3.I6_2 is a material icon getter under a short name; a() is Icons.Outlined.GppGood.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.GppGood
import androidx.compose.ui.graphics.vector.ImageVector

object I6_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.GppGood
}
