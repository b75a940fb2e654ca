// Facade: material icons under made-up names in icons: ReturnIcon is Icons.Outlined.AssignmentReturn.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AssignmentReturn
import androidx.compose.ui.graphics.vector.ImageVector

fun ReturnIcon(): ImageVector = Icons.Outlined.AssignmentReturn
