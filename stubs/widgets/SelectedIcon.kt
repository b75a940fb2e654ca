// Facade: material icons under made-up names in widgets: SelectedIcon is Icons.Filled.CheckCircle.
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

val SelectedIcon: ImageVector get() = Icons.Filled.CheckCircle
