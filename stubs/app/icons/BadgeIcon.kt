// Facade: app.icons.BadgeIcon holds the cached vector of a material icon getter (the backing field a built icon is kept in); cached start empty.
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object BadgeIcon {
    @JvmField var cached: ImageVector? = null
}
