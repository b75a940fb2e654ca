/*
 * Caps the decoded image's long edge at 1600 pixels, scaling both sides by one factor, then passes
 * the decoder to DecoderSettings.configure.
 */
package app.shop

import android.graphics.ImageDecoder
import imaging.DecoderSettings

/**
 * ImageDecoder downscale listener (API 28+).
 */
class BitmapDownscaleListener : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val targetMaxEdge = 1600
        val size = info.size
        val longEdge = maxOf(size.width, size.height)
        if (longEdge > targetMaxEdge) {
            // Example: 4000x3000 gives scale 0.4 and target 1600x1200; toInt truncates any
            // fraction.
            val scale = targetMaxEdge / longEdge.toFloat()
            decoder.setTargetSize(
                (size.width * scale).toInt(),
                (size.height * scale).toInt(),
            )
        }
        DecoderSettings.configure(decoder)
    }
}
