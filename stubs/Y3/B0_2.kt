// Stand-in: Y3.B0_2 is CameraX's CameraXExecutors (Google-only) under a short name:
// a() = directExecutor (runs the task in the calling thread).
package Y3

import java.util.concurrent.Executor

object B0_2 {
    @JvmStatic
    fun a(): Executor = Executor { it.run() }
}
