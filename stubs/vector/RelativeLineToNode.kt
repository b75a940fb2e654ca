// Facade: vector.RelativeLineToNode is Compose's PathNode.RelativeLineTo; the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class RelativeLineToNode(private val dx: Float, private val dy: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeLineTo(dx, dy)
}
