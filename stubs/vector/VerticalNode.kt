// Facade: vector.VerticalNode is Compose's PathNode.RelativeVerticalTo as the compiled icons build it; the vector-builder
// facades turn it into the real node (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class VerticalNode(private val dy: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeVerticalTo(dy)
}
