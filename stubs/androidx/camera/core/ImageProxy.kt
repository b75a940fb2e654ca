// Stand-in: CameraX's ImageProxy (Google-only): one camera frame, closed when done with.
package androidx.camera.core

interface ImageProxy : AutoCloseable {
    override fun close()
}
