// Stand-in: P.d_2 is CameraX's ProcessCameraProvider (Google-only) under a short name. There is no
// camera device: binding keeps the owner and use cases (the preview shows nothing, the analysis
// gets no frames unless one is delivered); f() = unbindAll, c(owner, selector, useCases) = bindToLifecycle.
package P

import android.content.Context
import androidx.lifecycle.LifecycleOwner

class d_2 private constructor() {
    /** Lock and future of the one provider's initialisation. */
    @JvmField val a = Any()
    @JvmField var b: F.b_2<Any?>? = null
    var cameraX: A.y? = null
    var context: Context? = null
    val bound = mutableListOf<Any>()
    var owner: LifecycleOwner? = null

    fun f() {
        bound.clear()
        owner = null
    }

    fun c(owner: LifecycleOwner, selector: A.t_2, vararg useCases: Any): A.t_2 {
        this.owner = owner
        bound.addAll(useCases)
        return selector
    }

    /** A still picture as the camera's next frame, handed to each bound image analysis (the host's camera step). */
    fun deliver(picture: android.graphics.Bitmap) {
        bound.filterIsInstance<A.M_2>().forEach { analysis ->
            analysis.deliver(object : androidx.camera.core.ImageProxy {
                override fun close() = Unit
                override fun toBitmap() = picture
            })
        }
    }

    companion object {
        @JvmField
        val g = d_2()
    }
}
