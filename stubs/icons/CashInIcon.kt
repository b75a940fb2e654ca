// Facade: material icons under made-up names in icons: CashInIcon is Icons.Outlined.Savings.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Savings
import androidx.compose.ui.graphics.vector.ImageVector

val CashInIcon: ImageVector get() = Icons.Outlined.Savings
