// Facade: vector.MoveNode is Compose's PathNode.MoveTo as the compiled icons build it; the vector-builder
// facades turn it into the real node (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class MoveNode(private val x: Float, private val y: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.MoveTo(x, y)
}
