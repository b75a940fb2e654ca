// Facade: accessories.dialogs.TrailingIcon is material icon getters under made-up names; get() is Icons.Filled.ArrowDropDown.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

object TrailingIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.ArrowDropDown
}
