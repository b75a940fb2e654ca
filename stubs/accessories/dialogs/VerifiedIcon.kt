// Facade: accessories.dialogs.VerifiedIcon is material icon getters under made-up names; icon() is Icons.Outlined.Verified.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.ui.graphics.vector.ImageVector

object VerifiedIcon {
    @JvmStatic fun icon(): ImageVector = Icons.Outlined.Verified
}
