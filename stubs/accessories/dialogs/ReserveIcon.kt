// Facade: accessories.dialogs.ReserveIcon is material icon getters under made-up names; getIcon() is Icons.Outlined.BookmarkAdd.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BookmarkAdd
import androidx.compose.ui.graphics.vector.ImageVector

object ReserveIcon {
    @JvmStatic fun getIcon(): ImageVector = Icons.Outlined.BookmarkAdd
}
