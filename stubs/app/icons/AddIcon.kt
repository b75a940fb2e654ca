// Facade: app.icons.AddIcon is a material icon getter under a short name; get() is Icons.Filled.Add.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object AddIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Add
}
