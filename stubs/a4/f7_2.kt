// Facade: a4.f7_2 is a material icon getter under a short name; a() is Icons.Filled.ChevronRight.
package a4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector

object f7_2 {
    @JvmStatic fun a(): ImageVector = Icons.Filled.ChevronRight
}
