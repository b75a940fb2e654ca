// Facade: material icons under made-up names in symbols: ExpenseIcon is Icons.Outlined.Payments.
package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.ui.graphics.vector.ImageVector

val ExpenseIcon: ImageVector get() = Icons.Outlined.Payments
