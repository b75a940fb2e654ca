// Stand-in: Q.h_2 is CameraX's PreviewView.ScaleType (Google-only) under a short name.
package Q

enum class h_2 { FILL_CENTER }
