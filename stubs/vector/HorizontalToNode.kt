// Facade: vector.HorizontalToNode is Compose's PathNode.HorizontalTo; the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class HorizontalToNode(private val x: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.HorizontalTo(x)
}
