/*
 * Shows one padded text line with a fixed pending-stock label as a lazy list item, in the
 * LazyItemScope composable shape.
 */
package app.shop.stock

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ScreenComponents

object PendingStockBanner : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // All four paddings are zero, so this modifier adds no spacing around the text.
        val paddedtextmodifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        ScreenComponents.PaddedText("Bekleyen stok · 30+ gün", paddedtextmodifier, p2)
    }
}
