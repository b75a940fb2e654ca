// Facade: Y3.n0_2 is a material icon getter under a short name; a() is Icons.Filled.ArrowDropDown.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

object n0_2 {
    @JvmStatic fun a(): ImageVector = Icons.Filled.ArrowDropDown
}
