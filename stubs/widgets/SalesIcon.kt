// Facade: widgets.SalesIcon is material icon getters under made-up names; get() is Icons.Outlined.PointOfSale.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PointOfSale
import androidx.compose.ui.graphics.vector.ImageVector

object SalesIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.PointOfSale
}
