// Facade: app.ui.b7_2 is a material icon getter under a short name; a() is Icons.AutoMirrored.Filled.ArrowBack.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object b7_2 {
    @JvmStatic fun a(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
