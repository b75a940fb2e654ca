// Facade: material icons under made-up names in icons: StockIcon is Icons.Outlined.Inventory2.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.ui.graphics.vector.ImageVector

val StockIcon: ImageVector get() = Icons.Outlined.Inventory2
