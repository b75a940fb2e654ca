// Facade: accessories.dialogs.OtherIcon is material icon getters under made-up names; get() is Icons.Filled.MoreHoriz.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.ui.graphics.vector.ImageVector

object OtherIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.MoreHoriz
}
