// Facade: accessories.dialogs.FilterIcon is material icon getters under made-up names; getIcon() is Icons.Filled.FilterList.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.ui.graphics.vector.ImageVector

object FilterIcon {
    @JvmStatic fun getIcon(): ImageVector = Icons.Filled.FilterList
}
