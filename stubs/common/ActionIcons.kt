// Facade: material icons under made-up names in common: ExpandIcon is Icons.Filled.ExpandMore; HideIcon is Icons.Outlined.VisibilityOff; ReportIcon is Icons.Outlined.Flag.
package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

val ExpandIcon: ImageVector get() = Icons.Filled.ExpandMore
val HideIcon: ImageVector get() = Icons.Outlined.VisibilityOff
val ReportIcon: ImageVector get() = Icons.Outlined.Flag
