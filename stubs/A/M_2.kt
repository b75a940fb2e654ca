// Stand-in: A.M_2 is CameraX's ImageAnalysis use case (Google-only) under a short name: p = its
// lock, o = its frame-delivering analyzer (e0 lock, N = analyzer holder, T = executor), q = the
// subscribed analyzer, m() = notifyActive. No camera: a frame comes only through deliver (the host's camera step).
package A

import java.util.concurrent.Executor

class M_2(@JvmField val config: C.T_2) {
    class Delivery {
        @JvmField val e0 = Any()
        @JvmField var N: Any? = null
        @JvmField var T: Executor? = null
    }

    @JvmField val p = Any()
    @JvmField val o = Delivery()
    @JvmField var q: Any? = null
    var active = false

    fun m() {
        active = true
    }

    /** Hands [image] to the set analyzer on its executor; with none set, the frame is dropped (closed). */
    fun deliver(image: androidx.camera.core.ImageProxy) {
        val (holder, executor) = synchronized(o.e0) { o.N to o.T }
        @Suppress("UNCHECKED_CAST")
        if (holder == null || executor == null) image.close() else executor.execute { (holder as (Any?) -> Any?)(image) }
    }
}
