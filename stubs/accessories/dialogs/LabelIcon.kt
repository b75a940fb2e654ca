// Facade: accessories.dialogs.LabelIcon is material icon getters under made-up names; get() is Icons.AutoMirrored.Outlined.Label.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.ui.graphics.vector.ImageVector

object LabelIcon {
    @JvmStatic fun get(): ImageVector = Icons.AutoMirrored.Outlined.Label
}
