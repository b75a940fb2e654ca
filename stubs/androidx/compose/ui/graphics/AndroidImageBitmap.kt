// Stand-in for Compose Android's android.graphics.Bitmap.asImageBitmap() (the files import it by its real name);
// the pixels go to a real desktop ImageBitmap (U0.desktopImage: Skia draws only its own, not the U0.e_2 wrapper).
@file:JvmName("AndroidImageBitmapFacade")

package androidx.compose.ui.graphics

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = U0.desktopImage(this)
