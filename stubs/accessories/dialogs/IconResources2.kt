// Facade: accessories.dialogs.IconResources2 is material icon getters under made-up names; get() is Icons.Outlined.CheckCircle; load() is Icons.Filled.Cancel.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

object IconResources2 {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.CheckCircle
    @JvmStatic fun load(): ImageVector = Icons.Filled.Cancel
}
