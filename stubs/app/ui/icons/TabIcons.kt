// Facade: material icons under made-up names in app.ui.icons: OfflineIcon is Icons.Outlined.CloudOff; SaleIcon is Icons.Outlined.Sell; SalesIcon is Icons.Outlined.PointOfSale; ScanIcon is Icons.Outlined.QrCodeScanner; ShopIcon is Icons.Outlined.Storefront; StockIcon is Icons.Outlined.Inventory2.
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.PointOfSale
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material.icons.outlined.Sell
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.ui.graphics.vector.ImageVector

val OfflineIcon: ImageVector get() = Icons.Outlined.CloudOff
val SaleIcon: ImageVector get() = Icons.Outlined.Sell
val SalesIcon: ImageVector get() = Icons.Outlined.PointOfSale
val ScanIcon: ImageVector get() = Icons.Outlined.QrCodeScanner
val ShopIcon: ImageVector get() = Icons.Outlined.Storefront
val StockIcon: ImageVector get() = Icons.Outlined.Inventory2
