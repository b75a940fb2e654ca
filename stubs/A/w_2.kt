// Stand-in: A.w_2 is ProcessCameraProvider's initialisation resolver (CameraX, Google-only) under a
// short name: it completes the future with the CameraX instance (nothing to start here).
package A

class w_2(@JvmField val provider: P.d_2, @JvmField val cameraX: y) {
    internal fun attach(future: F.b_2<Any?>) {
        future.future.complete(cameraX)
    }
}
