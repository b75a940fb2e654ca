// Facade: icons.StarIcons holds the cached vector of a material icon getter (the backing field a built icon is kept in); cachedStar start empty.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object StarIcons {
    @JvmField var cachedStar: ImageVector? = null
}
