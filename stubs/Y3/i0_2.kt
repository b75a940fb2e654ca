// Facade: Y3.i0_2 is a material icon getter under a short name; a() is Icons.Filled.Close.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object i0_2 {
    @JvmStatic fun a(): ImageVector = Icons.Filled.Close
}
