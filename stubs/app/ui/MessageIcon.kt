// Facade: app.ui.MessageIcon is a material icon under a made-up name: Icons.Outlined.Info (the shell's message card).
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

val MessageIcon: ImageVector get() = Icons.Outlined.Info
