// Facade: material icons under made-up names in icons: TradeInIcon is Icons.Outlined.SwapHoriz.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.ui.graphics.vector.ImageVector

val TradeInIcon: ImageVector get() = Icons.Outlined.SwapHoriz
