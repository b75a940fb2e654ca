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

/**
 * The picked photo as the bytes to upload: the JPEG that [LoadJpegBytes] makes (at most 1600 px on the long edge), or,
 * where Android's decoder can't read it (the host's graphics), the picked file's own bytes.
 */
fun copyPhotoForUpload(context: Context, uri: Uri): ByteArray? =
    LoadJpegBytes(context, uri).load()
        ?: runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
