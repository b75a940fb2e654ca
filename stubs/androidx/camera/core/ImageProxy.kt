// Stand-in: CameraX's ImageProxy (Google-only): one camera frame, closed when done with; toBitmap() is its picture.
package androidx.camera.core

import android.graphics.Bitmap

interface ImageProxy : AutoCloseable {
    override fun close()

    fun toBitmap(): Bitmap
}
