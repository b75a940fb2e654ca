// Facade: Y3.q5_2 is a material icon getter under a short name; a() is Icons.Outlined.Block.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.ui.graphics.vector.ImageVector

object q5_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.Block
}
