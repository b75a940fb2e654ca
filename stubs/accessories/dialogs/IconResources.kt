// Facade: accessories.dialogs.IconResources is material icon getters under made-up names; placeholder() is Icons.Outlined.Image; uploadedIcon() is Icons.Outlined.CloudDone.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDone
import androidx.compose.material.icons.outlined.Image
import androidx.compose.ui.graphics.vector.ImageVector

object IconResources {
    @JvmStatic fun placeholder(): ImageVector = Icons.Outlined.Image
    @JvmStatic fun uploadedIcon(): ImageVector = Icons.Outlined.CloudDone
}
