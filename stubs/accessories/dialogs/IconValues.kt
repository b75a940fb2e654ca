// Facade: GuarantorIcon, VerifiedIcon and CheckmarkIcon are also read as plain icon values by Kotlin files (ShopCard.kt,
// CountResultsContent.kt, ShopListItemContent.kt alias these under those names); the same icons as the objects'
// getters: VerifiedUser, Verified, CheckCircle.
package accessories.dialogs

import androidx.compose.ui.graphics.vector.ImageVector

val GuarantorIconValue: ImageVector get() = GuarantorIcon.vector()
val VerifiedIconValue: ImageVector get() = VerifiedIcon.icon()
val CheckmarkIconValue: ImageVector get() = CheckmarkIcon.create()
