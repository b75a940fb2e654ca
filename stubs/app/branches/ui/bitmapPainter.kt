// Facade: bitmapPainter(image, filterQuality) is Compose's BitmapPainter(image, filterQuality = FilterQuality(q))
// as the files of app.branches.ui call it (1 = FilterQuality.Low, Compose's default).
package app.branches.ui

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

fun bitmapPainter(image: ImageBitmap, filterQuality: Int) = BitmapPainter(image, filterQuality = when (filterQuality) {
    0 -> FilterQuality.None; 2 -> FilterQuality.Medium; 3 -> FilterQuality.High; else -> FilterQuality.Low
})
