// Facade: material icons under made-up names in accessories.dialogs: guarantorIcon is Icons.Outlined.VerifiedUser; labelIcon is Icons.AutoMirrored.Outlined.Label; listingsIcon is Icons.Outlined.Storefront; privacyIcon is Icons.Outlined.Lock; searchIcon is Icons.Outlined.Search; shareIcon is Icons.Outlined.Share; verifiedIcon is Icons.Outlined.Verified.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.ui.graphics.vector.ImageVector

val guarantorIcon: ImageVector get() = Icons.Outlined.VerifiedUser
val labelIcon: ImageVector get() = Icons.AutoMirrored.Outlined.Label
val listingsIcon: ImageVector get() = Icons.Outlined.Storefront
val privacyIcon: ImageVector get() = Icons.Outlined.Lock
val searchIcon: ImageVector get() = Icons.Outlined.Search
val shareIcon: ImageVector get() = Icons.Outlined.Share
val verifiedIcon: ImageVector get() = Icons.Outlined.Verified
