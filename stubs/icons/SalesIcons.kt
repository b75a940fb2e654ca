// Facade: material icons under made-up names in icons: salesIcon is Icons.Outlined.PointOfSale.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PointOfSale
import androidx.compose.ui.graphics.vector.ImageVector

fun salesIcon(): ImageVector = Icons.Outlined.PointOfSale
