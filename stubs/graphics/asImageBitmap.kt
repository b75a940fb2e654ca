// Facade: graphics.asImageBitmap is Compose's Bitmap.asImageBitmap() for an android.graphics.Bitmap
// (see U0.e_2, which copies the pixels into a desktop ImageBitmap).
@file:JvmName("AsImageBitmapKt")

package graphics

import android.graphics.Bitmap

// The desktop image itself: Skia draws only its own ImageBitmap, not the U0.e_2 wrapper around it.
fun Bitmap.asImageBitmap(): ImageBitmap = U0.desktopImage(this)
