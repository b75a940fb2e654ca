package app.shop.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The shop menu's button icon (ShopContentLambda, kind 0), as the shell's "İşletme menüsü" draws it. */
object ShopMenuSingletons {
    @JvmField val menuIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Storefront, contentDescription = "İşletme menüsü") }
}
