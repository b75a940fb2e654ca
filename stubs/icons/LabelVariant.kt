// Facade: icons.LabelVariant is a material icon getter under a made-up name: icon() is Icons.Filled.Close.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object LabelVariant {
    @JvmStatic fun icon(): ImageVector = Icons.Filled.Close
}
