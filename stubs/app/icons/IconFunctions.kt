// Facade: material icons under made-up names in app.icons: NetworkIcon is Icons.Outlined.Hub; repairIcon is Icons.Outlined.Build.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.ui.graphics.vector.ImageVector

fun NetworkIcon(): ImageVector = Icons.Outlined.Hub
fun repairIcon(): ImageVector = Icons.Outlined.Build
