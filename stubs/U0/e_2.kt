// Facade: U0.e_2 is Compose's ImageBitmap made from an android.graphics.Bitmap (Android's
// AndroidImageBitmap); the pixels are handed to a real desktop ImageBitmap (toComposeImageBitmap).
package U0

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import java.awt.image.BufferedImage

class e_2(bitmap: Bitmap) : ImageBitmap by pixels(bitmap)

private fun pixels(bitmap: Bitmap): ImageBitmap {
    val w = bitmap.width
    val h = bitmap.height
    val argb = IntArray(w * h)
    bitmap.getPixels(argb, 0, w, 0, 0, w, h)
    val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    image.setRGB(0, 0, w, h, argb, 0, w)
    return image.toComposeImageBitmap()
}

/** The desktop ImageBitmap itself (the one Skia can draw; an e_2 only wraps it). */
fun desktopImage(bitmap: Bitmap): ImageBitmap = pixels(bitmap)
