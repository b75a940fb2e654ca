// Stand-in: C.k0_2 is CameraX's PreviewConfig (Google-only) under a short name.
package C

class k0_2(override val bundle: j0_2) : W_2
