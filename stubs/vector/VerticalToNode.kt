// Facade: vector.VerticalToNode is Compose's PathNode.VerticalTo; the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class VerticalToNode(private val y: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.VerticalTo(y)
}
