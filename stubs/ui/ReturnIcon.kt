// Facade: material icons under made-up names in ui: ReturnIcon is Icons.AutoMirrored.Outlined.AssignmentReturn.
package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.AssignmentReturn
import androidx.compose.ui.graphics.vector.ImageVector

val ReturnIcon: ImageVector get() = Icons.AutoMirrored.Outlined.AssignmentReturn
