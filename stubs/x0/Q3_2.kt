// Facade: x0.Q3_2 is Material 3's SegmentedButtonDefaults under a short name; c(index, count, composer)
// is itemShape(index, count). Hands on to androidx.compose.material3.SegmentedButtonDefaults.
package x0

import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

object Q3_2 {
    @JvmStatic
    fun c(index: Int, count: Int, composer: Composer): Shape {
        lateinit var r: Shape
        compose(composer) { r = SegmentedButtonDefaults.itemShape(index, count) }
        return r
    }
}
