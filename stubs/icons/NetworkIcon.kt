// Facade: material icons under made-up names in icons: NetworkIcon is Icons.Outlined.Hub.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.ui.graphics.vector.ImageVector

val NetworkIcon: ImageVector get() = Icons.Outlined.Hub
