// Facade: accessories.dialogs.CheckmarkIcon is material icon getters under made-up names; create() is Icons.Filled.CheckCircle.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

object CheckmarkIcon {
    @JvmStatic fun create(): ImageVector = Icons.Filled.CheckCircle
}
