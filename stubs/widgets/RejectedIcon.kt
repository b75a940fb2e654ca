// Facade: material icons under made-up names in widgets: RejectedIcon is Icons.Outlined.Cancel.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.ui.graphics.vector.ImageVector

val RejectedIcon: ImageVector get() = Icons.Outlined.Cancel
