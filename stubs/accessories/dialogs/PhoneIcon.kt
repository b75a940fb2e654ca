// Facade: accessories.dialogs.PhoneIcon is material icon getters under made-up names; getIcon() is Icons.Outlined.PhoneAndroid.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.ui.graphics.vector.ImageVector

object PhoneIcon {
    @JvmStatic fun getIcon(): ImageVector = Icons.Outlined.PhoneAndroid
}
