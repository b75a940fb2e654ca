// Stand-in: A.j0_2 is CameraX's Preview.Builder (Google-only) under a short name; b = its options.
package A

class j0_2 {
    @JvmField
    val b = C.j0_2()
}
