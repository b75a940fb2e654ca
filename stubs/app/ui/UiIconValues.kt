// Facade: material icons under made-up names in app.ui: notifyIcon is Icons.Outlined.Notifications.
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

fun notifyIcon(): ImageVector = Icons.Outlined.Notifications
