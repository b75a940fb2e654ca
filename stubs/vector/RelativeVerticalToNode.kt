// Facade: vector.RelativeVerticalToNode is Compose's PathNode.RelativeVerticalTo; the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class RelativeVerticalToNode(private val dy: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeVerticalTo(dy)
}
