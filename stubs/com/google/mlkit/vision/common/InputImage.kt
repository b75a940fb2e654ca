// Stand-in: ML Kit's InputImage (Google-only): a still image for the detectors. The camera
// stand-in delivers no frames; the host (or a test) makes one from a bitmap.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {
    val width get() = bitmap.width
    val height get() = bitmap.height

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, rotationDegrees)
    }
}
