/*
 * Immutable data for one menu entry; icon and badgeCount may be null.
 */
package app.shop.ui4

import androidx.compose.ui.graphics.vector.ImageVector

class MenuItem(
    val id: String,
    val title: String,
    val highlighted: Boolean,
    val icon: ImageVector?,
    val badgeCount: Int?,
    val onClick: () -> Unit,
)
