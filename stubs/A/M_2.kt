// Stand-in: A.M_2 is CameraX's ImageAnalysis use case (Google-only) under a short name: p = its
// lock, o = its frame-delivering analyzer (e0 lock, N = analyzer holder, T = executor), q = the
// subscribed analyzer, m() = notifyActive. No camera: no frames are delivered.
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
}
