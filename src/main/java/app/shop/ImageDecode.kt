package app.shop

import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import org.jetbrains.skia.Image

/** A stored photo's bytes decoded for Compose (Skia, Compose's own decoder here); null when they are no image. */
object ImageDecode {
    fun decodeBitmap(bytes: ByteArray): ImageBitmap? = runCatching { Image.makeFromEncoded(bytes).toComposeImageBitmap() }.getOrNull()
}

/** The picked photo as the JPEG bytes to upload (at most 1600 px on the long edge): [LoadJpegBytes]. */
fun copyPhotoForUpload(context: Context, uri: Uri): ByteArray? = LoadJpegBytes(context, uri).load()
