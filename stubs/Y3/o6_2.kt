// Facade: Y3.o6_2 is a material icon getter under a short name; b() is Icons.Outlined.ShoppingCart.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector

object o6_2 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.ShoppingCart
}
