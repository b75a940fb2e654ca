// Facade: material icons under made-up names in dialogs: ChevronIcon is Icons.AutoMirrored.Filled.KeyboardArrowRight.
package dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

val ChevronIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
