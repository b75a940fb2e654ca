// Stand-in: Q.j_2 is CameraX's PreviewView (Google-only) under a short name: a plain view that
// shows no camera picture; it is its own surface provider.
package Q

import android.content.Context
import android.widget.FrameLayout

class j_2(context: Context) : FrameLayout(context) {
    var scale: h_2 = h_2.FILL_CENTER
        private set

    fun setScaleType(type: h_2) {
        scale = type
    }

    fun getSurfaceProvider(): Any = this
}
