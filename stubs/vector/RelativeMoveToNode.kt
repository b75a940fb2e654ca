// Facade: vector.RelativeMoveToNode is Compose's PathNode.RelativeMoveTo; the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class RelativeMoveToNode(private val dx: Float, private val dy: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeMoveTo(dx, dy)
}
