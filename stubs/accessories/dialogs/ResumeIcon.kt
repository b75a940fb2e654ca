// Facade: accessories.dialogs.ResumeIcon is material icon getters under made-up names; vector() is Icons.Outlined.PlayCircle.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.ui.graphics.vector.ImageVector

object ResumeIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.PlayCircle
}
