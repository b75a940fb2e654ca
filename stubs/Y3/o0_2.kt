// Facade: Y3.o0_2 is a material icon getter under a short name; b() is Icons.Filled.Close.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object o0_2 {
    @JvmStatic fun b(): ImageVector = Icons.Filled.Close
}
