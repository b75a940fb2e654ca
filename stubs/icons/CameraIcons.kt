// Facade: icons.CameraIcons is material icon getters under made-up names; cameraIcon() is Icons.Outlined.PhotoCamera.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector

object CameraIcons {
    @JvmStatic fun cameraIcon(): ImageVector = Icons.Outlined.PhotoCamera
}
