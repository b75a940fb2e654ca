// Stand-in: A.J_2 is CameraX's ImageAnalysis.Builder (Google-only) under a short name; b = its options.
package A

class J_2(@JvmField val kind: Int) {
    @JvmField
    val b = C.j0_2()
}
