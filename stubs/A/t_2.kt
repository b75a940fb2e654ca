// Stand-in: A.t_2 is CameraX's CameraSelector (Google-only) under a short name; c = DEFAULT_BACK_CAMERA.
package A

class t_2 private constructor(val lensFacing: Int) {
    companion object {
        @JvmField
        val c = t_2(1)
    }
}
