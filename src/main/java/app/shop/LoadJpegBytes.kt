/*
 * Reads the image at a content Uri, limits its long edge to 1600 pixels and returns it as JPEG
 * bytes at quality 72. From API 28, ImageDecoder scales during decoding through
 * BitmapDownscaleListener; older versions decode at full size and scale afterwards. Any failure
 * gives null.
 */
package app.shop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.ByteArrayOutputStream

internal class LoadJpegBytes(
    private val context: Context,
    private val uri: Uri,
) {
    fun load(): ByteArray? = runCatching {
        val bmp: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(context.contentResolver, uri),
                BitmapDownscaleListener(),
            )
        } else {
            @Suppress("DEPRECATION")
            val src = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            val edge = maxOf(src.width, src.height)
            if (edge > 1600) {
                // Multiplying before dividing keeps integer precision: 3000x2000 becomes
                // 1600x1066.
                Bitmap.createScaledBitmap(src, src.width * 1600 / edge, src.height * 1600 / edge, true)
            } else src
        }
        val out = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 72, out)
        out.toByteArray()
    }.getOrNull()
}
