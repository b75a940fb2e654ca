// Facade: material icons under made-up names in shopicons: OwnBranchIcon is Icons.Outlined.Store.
package shopicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Store
import androidx.compose.ui.graphics.vector.ImageVector

val OwnBranchIcon: ImageVector get() = Icons.Outlined.Store
