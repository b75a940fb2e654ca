// Facade: material icons under made-up names in components: repairIcon() is Icons.Outlined.Build;
// listAltIcon is the cached vector of the list icon (the getter's backing field; the file builds it).
package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.ui.graphics.vector.ImageVector

fun repairIcon(): ImageVector = Icons.Outlined.Build

var listAltIcon: ImageVector? = null
