// Facade: vector.RelativeHorizontalToNode is Compose's PathNode.RelativeHorizontalTo; the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class RelativeHorizontalToNode(private val dx: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeHorizontalTo(dx)
}
