// Facade: material icons under made-up names in widgets: checkCircleIcon is Icons.Filled.CheckCircle; warningIcon is Icons.Filled.Warning.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

fun checkCircleIcon(): ImageVector = Icons.Filled.CheckCircle
fun warningIcon(): ImageVector = Icons.Filled.Warning
