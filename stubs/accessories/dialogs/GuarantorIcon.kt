// Facade: accessories.dialogs.GuarantorIcon is material icon getters under made-up names; vector() is Icons.Outlined.VerifiedUser.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.ui.graphics.vector.ImageVector

object GuarantorIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Outlined.VerifiedUser
}
