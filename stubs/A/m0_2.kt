// Stand-in: A.m0_2 is CameraX's Preview use case (Google-only) under a short name: p = surface
// provider executor (w = the default, the main thread), C = setSurfaceProvider.
package A

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class m0_2(@JvmField val config: C.k0_2) {
    @JvmField var p: Executor = w
    var surfaceProvider: Any? = null

    fun C(provider: Any?) {
        surfaceProvider = provider
    }

    companion object {
        @JvmField
        val w: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
    }
}
