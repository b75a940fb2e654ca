// Facade: material icons under made-up names in widgets: PendingIcon is Icons.Outlined.Schedule.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

val PendingIcon: ImageVector get() = Icons.Outlined.Schedule
