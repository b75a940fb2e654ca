// Facade: app.ui.BackIcons is a material icon getter under a short name; arrowBack() is Icons.AutoMirrored.Filled.ArrowBack.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object BackIcons {
    @JvmStatic fun arrowBack(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
