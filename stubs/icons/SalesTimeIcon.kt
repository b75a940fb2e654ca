// Facade: material icons under made-up names in icons: SalesTimeIcon is Icons.Outlined.Schedule.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

val SalesTimeIcon: ImageVector get() = Icons.Outlined.Schedule
