// Stand-in: B0.C0_2 (kind 8) is ProcessCameraProvider's initializer lambda (CameraX, Google-only)
// under a short name: it gives the provider its CameraX instance and context and returns it.
package B0

import android.content.Context

class C0_2(@JvmField val kind: Int, @JvmField val context: Context) : (Any?) -> Any? {
    override fun invoke(cameraX: Any?): Any? = P.d_2.g.also {
        it.cameraX = cameraX as A.y
        it.context = context.applicationContext
    }
}
