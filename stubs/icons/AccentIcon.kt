// Facade: icons.AccentIcon is material icon getters under made-up names; get() is Icons.Filled.AutoAwesome.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.ui.graphics.vector.ImageVector

object AccentIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.AutoAwesome
}
