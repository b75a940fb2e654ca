// Facade: Y3.O4_2 is a material icon getter under a short name; a() is Icons.Outlined.Inbox.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.ui.graphics.vector.ImageVector

object O4_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.Inbox
}
