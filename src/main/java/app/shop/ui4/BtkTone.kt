/*
 * Value holder pairing a title with an icon and a color.
 */
package app.shop.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class BtkTone(
    val title: String,
    val icon: ImageVector,
    val color: Color
)
