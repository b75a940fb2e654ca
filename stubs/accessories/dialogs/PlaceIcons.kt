// Facade: accessories.dialogs.PlaceIcons is material icon getters under made-up names; place() is Icons.Outlined.Place.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Place
import androidx.compose.ui.graphics.vector.ImageVector

object PlaceIcons {
    @JvmStatic fun place(): ImageVector = Icons.Outlined.Place
}
