// Facade: app.ui.f7_2 is a material icon getter under a short name; a() is Icons.Outlined.LocationOn.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

object f7_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.LocationOn
}
