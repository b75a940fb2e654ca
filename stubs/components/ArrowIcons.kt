// Facade: components.ArrowIcons is a material icon getter under a made-up name: dropDown() is
// Icons.Filled.ArrowDropDown.
package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

object ArrowIcons {
    @JvmStatic fun dropDown(): ImageVector = Icons.Filled.ArrowDropDown
}
