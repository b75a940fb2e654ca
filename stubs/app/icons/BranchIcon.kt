// Facade: material icons under made-up names in app.icons: BranchIcon is Icons.Outlined.AccountTree.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountTree
import androidx.compose.ui.graphics.vector.ImageVector

val BranchIcon: ImageVector get() = Icons.Outlined.AccountTree
