// Facade: accessories.dialogs.SlotIcon is material icon getters under made-up names; get() is Icons.Outlined.Inventory2.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.ui.graphics.vector.ImageVector

object SlotIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.Inventory2
}
