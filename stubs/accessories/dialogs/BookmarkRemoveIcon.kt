// Facade: accessories.dialogs.BookmarkRemoveIcon holds the cached vector of a material icon getter (the backing field a built icon is kept in); bookmarkRemoveIcon start empty.
package accessories.dialogs

import androidx.compose.ui.graphics.vector.ImageVector

object BookmarkRemoveIcon {
    @JvmField var bookmarkRemoveIcon: ImageVector? = null
}
