// Facade: widgets.VerifiedIcon is material icon getters under made-up names; get() is Icons.Outlined.Verified.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.ui.graphics.vector.ImageVector

object VerifiedIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.Verified
}
