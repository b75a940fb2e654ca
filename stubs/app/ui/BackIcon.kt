// Facade: app.ui.BackIcon is a material icon getter under a short name; getIcon() is Icons.AutoMirrored.Filled.ArrowBack.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object BackIcon {
    @JvmStatic fun getIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
