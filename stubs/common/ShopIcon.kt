// Facade: common.ShopIcon is a material icon getter under a short name; get() is Icons.Outlined.Storefront.
package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.ui.graphics.vector.ImageVector

object ShopIcon {
    @JvmStatic fun get(): ImageVector = Icons.Outlined.Storefront
}
