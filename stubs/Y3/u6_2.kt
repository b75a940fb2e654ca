// Facade: Y3.u6_2 is a material icon getter under a short name; a() is Icons.Filled.Add.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object u6_2 {
    @JvmStatic fun a(): ImageVector = Icons.Filled.Add
}
