// Facade: material icons under made-up names in glyphs: chatIcon is Icons.AutoMirrored.Outlined.Chat.
package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.ui.graphics.vector.ImageVector

val chatIcon: ImageVector get() = Icons.AutoMirrored.Outlined.Chat
