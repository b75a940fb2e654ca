// Facade: widgets.GuarantorIcon is material icon getters under made-up names; get() is Icons.Outlined.VerifiedUser.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.ui.graphics.vector.ImageVector

object GuarantorIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.VerifiedUser
}
