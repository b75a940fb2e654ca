// Facade: accessories.dialogs.SelectedIcon is material icon getters under made-up names; icon() is Icons.Filled.CheckCircle.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

object SelectedIcon {
    @JvmStatic fun icon(): ImageVector = Icons.Filled.CheckCircle
}
