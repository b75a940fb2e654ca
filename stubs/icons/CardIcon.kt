// Facade: icons.CardIcon is material icon getters under made-up names; get() is Icons.Outlined.CreditCard.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.ui.graphics.vector.ImageVector

object CardIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.CreditCard
}
