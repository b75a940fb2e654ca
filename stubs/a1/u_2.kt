// Facade: a1.u_2 is Compose's PathNode.RelativeLineTo as the compiled icons build it; the vector-builder
// facades turn it into the real node (androidx.compose.ui.graphics.vector.PathNode).
package a1

import androidx.compose.ui.graphics.vector.PathNode

class u_2(private val dx: Float, private val dy: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeLineTo(dx, dy)
}
