package imaging

import android.graphics.ImageDecoder

/** How a picked photo is decoded before it is compressed for upload: into a software bitmap, which compress() can read. */
object DecoderSettings {
    fun configure(decoder: ImageDecoder) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}
