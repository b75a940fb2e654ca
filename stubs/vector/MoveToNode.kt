// Facade: vector.MoveToNode is Compose's PathNode.MoveTo; the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class MoveToNode(private val x: Float, private val y: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.MoveTo(x, y)
}
