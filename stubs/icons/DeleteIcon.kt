// Facade: material icons under made-up names in icons: DeleteIcon is Icons.Outlined.Delete.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

fun DeleteIcon(): ImageVector = Icons.Outlined.Delete
