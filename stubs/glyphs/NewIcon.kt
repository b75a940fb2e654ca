// Facade: glyphs.NewIcon is a material icon getter under a short name; get() is Icons.Outlined.FiberNew.
package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FiberNew
import androidx.compose.ui.graphics.vector.ImageVector

object NewIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.FiberNew
}
