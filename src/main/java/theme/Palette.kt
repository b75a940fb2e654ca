package theme

import androidx.compose.ui.graphics.Color

/** The shop card's badge colour for network sales. */
object Palette {
    val SalesBadge = Color(0xFF2E7D32)
}
