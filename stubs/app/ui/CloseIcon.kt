// Facade: app.ui.CloseIcon is a material icon getter under a short name; get() is Icons.Filled.Close.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object CloseIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Close
}
