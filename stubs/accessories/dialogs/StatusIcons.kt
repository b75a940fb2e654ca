// Facade: material icons under made-up names in accessories.dialogs: ContactIcon is Icons.Outlined.Person; DeclinedIcon is Icons.Outlined.Cancel; DirectionsIcon is Icons.Outlined.Directions; InboxIcon is Icons.Outlined.Inbox; ListItemIcon is Icons.Outlined.Inventory2; PlaceIcon is Icons.Outlined.Place; QrCodeIcon is Icons.Outlined.QrCode2; SalesIcon is Icons.Outlined.PointOfSale; UncheckedIcon is Icons.Outlined.RadioButtonUnchecked; WarningIcon is Icons.Outlined.WarningAmber.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.Directions
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.PointOfSale
import androidx.compose.material.icons.outlined.QrCode2
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.ui.graphics.vector.ImageVector

val ContactIcon: ImageVector get() = Icons.Outlined.Person
val DeclinedIcon: ImageVector get() = Icons.Outlined.Cancel
val DirectionsIcon: ImageVector get() = Icons.Outlined.Directions
val InboxIcon: ImageVector get() = Icons.Outlined.Inbox
val ListItemIcon: ImageVector get() = Icons.Outlined.Inventory2
val PlaceIcon: ImageVector get() = Icons.Outlined.Place
val QrCodeIcon: ImageVector get() = Icons.Outlined.QrCode2
val SalesIcon: ImageVector get() = Icons.Outlined.PointOfSale
val UncheckedIcon: ImageVector get() = Icons.Outlined.RadioButtonUnchecked
val WarningIcon: ImageVector get() = Icons.Outlined.WarningAmber
