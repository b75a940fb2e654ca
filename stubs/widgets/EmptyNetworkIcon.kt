// Facade: material icons under made-up names in widgets: EmptyNetworkIcon is Icons.Outlined.Hub.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.ui.graphics.vector.ImageVector

val EmptyNetworkIcon: ImageVector get() = Icons.Outlined.Hub
