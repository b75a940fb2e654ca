// Facade: accessories.dialogs.ClearIcon is material icon getters under made-up names; get() is Icons.Filled.Close.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object ClearIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Close
}
