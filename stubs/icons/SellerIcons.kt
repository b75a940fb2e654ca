// Facade: material icons under made-up names in icons: endorsementIcon is Icons.Outlined.Verified; networkIcon is Icons.Outlined.Hub; offlineIcon is Icons.Outlined.CloudOff; sellerNoticeIcon is Icons.Outlined.Info.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.ui.graphics.vector.ImageVector

val endorsementIcon: ImageVector get() = Icons.Outlined.Verified
val networkIcon: ImageVector get() = Icons.Outlined.Hub
val offlineIcon: ImageVector get() = Icons.Outlined.CloudOff
val sellerNoticeIcon: ImageVector get() = Icons.Outlined.Info
