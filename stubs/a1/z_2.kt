// Facade: a1.z_2 is Compose's PathNode.RelativeVerticalTo as the compiled icons build it; the vector-builder
// facades turn it into the real node (androidx.compose.ui.graphics.vector.PathNode).
package a1

import androidx.compose.ui.graphics.vector.PathNode

class z_2(private val dy: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeVerticalTo(dy)
}
