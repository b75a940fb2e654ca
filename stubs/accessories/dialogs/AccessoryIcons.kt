// Facade: accessories.dialogs.AccessoryIcon and ArrowIcon are material icons under made-up names:
// Icons.Outlined.Headphones (the stock switch's accessory card) and Icons.AutoMirrored.Outlined.KeyboardArrowRight.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Headphones
import androidx.compose.ui.graphics.vector.ImageVector

val AccessoryIcon: ImageVector get() = Icons.Outlined.Headphones
val ArrowIcon: ImageVector get() = Icons.AutoMirrored.Outlined.KeyboardArrowRight
