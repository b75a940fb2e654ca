// Facade: the update screens' icons (accessories/dialogs/UpdateComposables.kt) are material icons under made-up names:
// UpdateIcon = Icons.Outlined.SystemUpdate (the banner), PermissionIcon = Icons.Outlined.Security (the install permission
// card), ErrorIcon = Icons.Outlined.ErrorOutline (the failure line).
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.ui.graphics.vector.ImageVector

val UpdateIcon: ImageVector get() = Icons.Outlined.SystemUpdate
val PermissionIcon: ImageVector get() = Icons.Outlined.Security
val ErrorIcon: ImageVector get() = Icons.Outlined.ErrorOutline
