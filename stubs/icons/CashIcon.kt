// Facade: icons.CashIcon is material icon getters under made-up names; get() is Icons.Outlined.Payments.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.ui.graphics.vector.ImageVector

object CashIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.Payments
}
