// Facade: common.CheckIcon is a material icon getter under a short name; get() is Icons.Filled.Check.
package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

object CheckIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Check
}
