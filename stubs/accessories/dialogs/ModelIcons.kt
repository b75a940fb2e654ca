// Facade: accessories.dialogs.ModelIcons is material icon getters under made-up names; modelIcon() is Icons.Outlined.PhoneAndroid.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.ui.graphics.vector.ImageVector

object ModelIcons {
    @JvmStatic fun modelIcon(): ImageVector = Icons.Outlined.PhoneAndroid
}
