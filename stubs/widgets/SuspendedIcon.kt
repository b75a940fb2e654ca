// Facade: material icons under made-up names in widgets: SuspendedIcon is Icons.Outlined.PauseCircle.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.ui.graphics.vector.ImageVector

val SuspendedIcon: ImageVector get() = Icons.Outlined.PauseCircle
