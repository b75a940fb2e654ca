// Facade: material icons under made-up names in util: WarningIcon is Icons.Outlined.WarningAmber.
package util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.ui.graphics.vector.ImageVector

val WarningIcon: ImageVector get() = Icons.Outlined.WarningAmber
